/*
 * Describes a key to create: a type URL, serialized format bytes and an output prefix type, which
 * KeyRegistry.newKeyData does not pass on.
 */
package unnamed;

public final class KeyTemplateProto {

    final String typeUrl;
    final byte[] value;
    private final OutputPrefixKind outputPrefixType;

    /** value holds the serialized key format. */
    public KeyTemplateProto(String typeUrl, byte[] value, OutputPrefixKind outputPrefixType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
    }

    public OutputPrefixKind getOutputPrefixType() {
        return outputPrefixType;
    }
}
