/*
 * Ordered axis settings; LinkedHashMap keeps insertion order for the settings string.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FontVariationList {

    /** Axis tag to value, in order. */
    public final Map<String, Float> settings = new LinkedHashMap<>();
}
