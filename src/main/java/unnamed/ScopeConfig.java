/*
 * Holds nothing, because its constructor takes a kind byte and keeps none of it.
 */
package unnamed;

public final class ScopeConfig {

    public ScopeConfig(byte kind) {
    }
}
