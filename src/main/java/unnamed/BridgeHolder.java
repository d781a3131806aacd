/*
 * Keeps a reference to one JsBridge for code that needs to reach it.
 */
package unnamed;

public final class BridgeHolder {

    public final JsBridge bridge;

    public BridgeHolder(JsBridge bridge) {
        this.bridge = bridge;
    }
}
