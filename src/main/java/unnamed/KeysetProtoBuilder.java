/*
 * A ProtoBuilder that starts from a new empty keyset.
 */
package unnamed;

public final class KeysetProtoBuilder extends ProtoBuilder {

    public KeysetProtoBuilder() {
        super(new KeysetProto());
    }
}
