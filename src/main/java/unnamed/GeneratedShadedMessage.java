/*
 * Base for generated messages: a cached size slot and a shallow clone used for copy-on-write
 * building.
 */
package unnamed;

public class GeneratedShadedMessage extends AbstractShadedMessage implements Cloneable {

    /** -1 until the size is computed. */
    public int memoizedSerializedSize = -1;

    /** A copy to change, so that a built message stays as it was. */
    GeneratedShadedMessage copy() {
        try {
            return (GeneratedShadedMessage) clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this branch can't be reached.
            throw new AssertionError(e);
        }
    }
}
