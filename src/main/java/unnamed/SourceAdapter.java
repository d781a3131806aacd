/*
 * Takes a source handle and defaults but stores neither, so instances carry no state.
 */
package unnamed;

public final class SourceAdapter {

    public SourceAdapter(SourceHandle source, AdapterDefaults defaults) {
    }
}
