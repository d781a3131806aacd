/*
 * A message info source with one shared instance; its constructor keeps nothing.
 */
package unnamed;

public final class GeneratedInfoSource implements MessageInfoSource {

    public static final GeneratedInfoSource INSTANCE = new GeneratedInfoSource((byte) 0);

    public GeneratedInfoSource(byte kind) {
    }
}
