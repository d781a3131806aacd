/*
 * Creates and keeps one EmojiViewHelper for a text host, which registers its callback as it is
 * built.
 */
package unnamed;

public final class EmojiHelperHolder {

    public final EmojiViewHelper helper;

    public EmojiHelperHolder(TextHost host) {
        helper = new EmojiViewHelper(host);
    }
}
