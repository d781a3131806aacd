/*
 * Byte string type built on the shaded byte string, which CodedOutput writes.
 */
package unnamed;

public class ProtoBytes extends ShadedProtoBytes {

    public ProtoBytes(byte[] bytes) {
        super(bytes);
    }
}
