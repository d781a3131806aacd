/*
 * Emoji helper for an editor host; its constructor keeps no state.
 */
package unnamed;

public final class EditorEmojiHelper {

    public EditorEmojiHelper(EditorHost host) {
    }
}
