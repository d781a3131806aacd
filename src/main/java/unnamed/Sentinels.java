/*
 * Shared marker constants that are compared by reference, never by content.
 */
package unnamed;

public final class Sentinels {

    /** Stands for null inside a StateCell. */
    public static final SentinelSymbol NULL = new SentinelSymbol();
}
