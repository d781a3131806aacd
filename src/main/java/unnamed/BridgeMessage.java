/*
 * Wraps a web message payload; the constructor used sets isArrayBuffer, so readers know whether
 * data is a String or a byte[].
 */
package unnamed;

/** A web message: a string, or an array buffer. */
public final class BridgeMessage {

    public final Object data;

    public final boolean isArrayBuffer;

    public BridgeMessage(String data) {
        this.data = data;
        isArrayBuffer = false;
    }

    public BridgeMessage(byte[] data) {
        this.data = data;
        isArrayBuffer = true;
    }
}
