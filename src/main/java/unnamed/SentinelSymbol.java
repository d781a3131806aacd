/*
 * Carries no state, so its instances differ only by reference identity and can serve as markers.
 */
package unnamed;

public final class SentinelSymbol {
}
