/*
 * Lets a generated schema write a message's fields through an adapter and report its encoded size.
 */
package unnamed;

/** Implemented by a message's generated schema. */
public interface ShadedMessageSchema {

    void writeTo(ShadedProtoMessage message, WebMessageListenerAdapter writer);

    int getSerializedSize(ShadedProtoMessage message);
}
