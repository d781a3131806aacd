/*
 * Links an emoji load outcome to a SettableResult.
 */
package unnamed;

/** Settles the result with true when emoji loading succeeds. */
public final class LoadCompletion implements EmojiInitCallback {

    private final SettableResult result;

    public LoadCompletion(SettableResult result, WebMessageListenerAdapter owner) {
        this.result = result;
    }

    @Override
    public void onLoadEnded(int state) {
        // A failed load (state 2) leaves the value as it was.
        if (state == 1) {
            result.value = Boolean.TRUE;
        }
    }
}
