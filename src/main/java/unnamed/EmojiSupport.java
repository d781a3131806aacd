/*
 * Keeps one shared emoji load state and the callbacks waiting on it. While the state is 0,
 * registerInitCallback queues a callback; endLoading sets the final state, takes and clears the
 * queue under the write lock, and then calls each callback outside it, so each queued callback
 * runs once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Emoji loading state; callbacks fire once when loading ends. */
public final class EmojiSupport {

    private static final EmojiSupport INSTANCE = new EmojiSupport();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final List<EmojiInitCallback> initCallbacks = new ArrayList<>();

    /** 0 loading, 1 loaded, 2 failed. */
    volatile int loadState;

    public static EmojiSupport get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return loadState;
    }

    /** Waits for loading to end, or fires at once when it has ended. */
    public void registerInitCallback(EmojiInitCallback callback) {
        lock.writeLock().lock();
        try {
            // Checking and queueing under the same lock as endLoading stops a callback from
            // slipping in after the queue was drained.
            if (loadState == 0) {
                initCallbacks.add(callback);
                return;
            }
        } finally {
            lock.writeLock().unlock();
        }
        callback.onLoadEnded(loadState);
    }

    /** Ends loading with state 1 or 2 and fires the waiting callbacks. */
    public void endLoading(int state) {
        List<EmojiInitCallback> waiting;
        lock.writeLock().lock();
        try {
            loadState = state;
            waiting = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        for (EmojiInitCallback callback : waiting) {
            callback.onLoadEnded(state);
        }
    }
}
