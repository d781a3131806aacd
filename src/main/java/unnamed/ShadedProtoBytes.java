/*
 * Copies the array when built so the caller can't change it later, and writeTo emits the bytes raw
 * with no length prefix.
 */
package unnamed;

/** An immutable byte string. */
public class ShadedProtoBytes {

    private final byte[] bytes;

    public ShadedProtoBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public void writeTo(ShadedCodedOutput output) {
        for (byte b : bytes) {
            output.write(b);
        }
    }
}
