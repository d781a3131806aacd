/*
 * Registers a callback in its constructor that sets the host view's text again once emoji have
 * loaded; if loading already ended, the callback runs during construction.
 */
package unnamed;

import android.widget.TextView;

/** Reprocesses the host's text when emoji are ready; waits for loading to end first. */
public final class EmojiViewHelper {

    public boolean enabled = true;

    public final EmojiInitCallback initCallback;

    public final TextHost target;

    public EmojiViewHelper(TextHost target) {
        this.target = target;
        initCallback = state -> applyLoadState(target, state);
        EmojiSupport.get().registerInitCallback(initCallback);
    }

    /** Once loaded, the text is set again as a Spannable, so that emoji spans can be put in it. */
    public static void applyLoadState(TextHost target, int state) {
        // Only state 1 acts; a failed load (state 2) leaves the text alone.
        if (state == 1) {
            target.view.setText(target.view.getText(), TextView.BufferType.SPANNABLE);
        }
    }
}
