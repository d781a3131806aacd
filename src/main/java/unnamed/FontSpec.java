/*
 * Pairs a font file path with its variation list; CompatUtils.loadTypeface reads only the path.
 */
package unnamed;

/** A font file to load, with the variation settings to apply to it. */
public final class FontSpec {

    final String file;

    public final FontVariationList variationSettings;

    public FontSpec(String file, FontVariationList variationSettings) {
        this.file = file;
        this.variationSettings = variationSettings;
    }
}
