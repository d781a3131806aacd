/*
 * Throw helpers: a NullPointerException with a message, or an IllegalStateException for an
 * unexpected state.
 */
package unnamed;

public final class Failures {

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void failUnexpected() {
        throw new IllegalStateException("unexpected state");
    }
}
