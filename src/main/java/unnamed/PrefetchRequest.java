/*
 * A runnable prefetch of one item that passes its constraints to its callback when run.
 */
package unnamed;

/** Prefetches one item with the given constraints, then calls back. */
public final class PrefetchRequest implements PrefetchHandle, Runnable {

    public ConstraintsBox constraints;

    private final PrefetchCallback callback;

    public PrefetchRequest(HandleProvider provider, int index, ContextScope scope, PrefetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // constraints must be set before this runs.
        callback.onPrefetched(constraints);
    }
}
