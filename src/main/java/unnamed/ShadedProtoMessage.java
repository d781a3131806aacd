/*
 * A method-less marker type, used as the message parameter that schemas accept.
 */
package unnamed;

public interface ShadedProtoMessage {
}
