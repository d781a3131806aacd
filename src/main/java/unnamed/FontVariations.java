/*
 * Formats variation settings as a string: each axis tag in single quotes, a space, then the float
 * value.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class FontVariations {

    /** For example "'wght' 700.0, 'wdth' 75.0". */
    public static String toSettingsString(FontVariationList variations, Context context) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Float> setting : variations.settings.entrySet()) {
            // A separator goes before every entry but the first; an empty list gives an empty
            // string.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append('\'').append(setting.getKey()).append("' ").append(setting.getValue());
        }
        return sb.toString();
    }
}
