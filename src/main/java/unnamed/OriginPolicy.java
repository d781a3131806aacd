/*
 * Holds static allow-lists: the method names accepted from pages and the origins marked trusted or
 * given full access, matched as exact strings.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Which origins may call the bridge; the bridge's creator fills both sets. */
public final class OriginPolicy {

    public static final Set<String> ALLOWED_METHODS =
        new HashSet<>(Arrays.asList("loginDetected", "nFetch", "spicyLyrics"));

    /**
     * Copy-on-write sets allow lookups while other threads add entries, at the cost of a copy on
     * each change.
     */
    public static final Set<String> TRUSTED = new CopyOnWriteArraySet<>();

    public static final Set<String> FULL_ACCESS = new CopyOnWriteArraySet<>();

    public static boolean isTrusted(String origin) {
        return TRUSTED.contains(origin);
    }

    public static boolean hasFullAccess(String origin) {
        return FULL_ACCESS.contains(origin);
    }
}
