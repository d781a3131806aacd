/*
 * Receives the final emoji load state from EmojiSupport when loading ends.
 */
package unnamed;

public interface EmojiInitCallback {

    /** state is 1 when emoji loaded, 2 when loading failed. */
    void onLoadEnded(int state);
}
