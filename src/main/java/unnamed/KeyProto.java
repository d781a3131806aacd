/*
 * A keyset entry (key data, id, status, output prefix type) started through newBuilder. Setters
 * change this object directly, so after a build the builder's copyOnWrite must run first to keep
 * the built message unchanged.
 */
package unnamed;

public final class KeyProto extends GeneratedShadedMessage {

    KeyDataProto keyData;
    int keyId;
    KeyStatusKind status;
    OutputPrefixKind outputPrefixType;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new KeyProto());
    }

    public void setKeyData(KeyDataProto keyData) {
        this.keyData = keyData;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setStatus(KeyStatusKind status) {
        this.status = status;
    }

    public void setOutputPrefixType(OutputPrefixKind outputPrefixType) {
        this.outputPrefixType = outputPrefixType;
    }

    public int getKeyId() {
        return keyId;
    }
}
