/*
 * Throws NullPointerException with the given message when a value is null.
 */
package unnamed;

public final class ArgChecks {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
