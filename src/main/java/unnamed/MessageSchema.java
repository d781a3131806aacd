/*
 * Schema contract with one operation: write a message to a writer.
 */
package unnamed;

/** Implemented by a message's generated schema. */
public interface MessageSchema {

    void writeTo(ProtoMessage message, WebMessageListenerAdapter writer);
}
