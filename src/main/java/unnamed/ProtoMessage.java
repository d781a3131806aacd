/*
 * Common type for the messages that a MessageSchema writes.
 */
package unnamed;

public interface ProtoMessage {
}
