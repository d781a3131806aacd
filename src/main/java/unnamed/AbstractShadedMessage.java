/*
 * Empty abstract base that the generated shaded message classes extend.
 */
package unnamed;

public abstract class AbstractShadedMessage implements ShadedProtoMessage {
}
