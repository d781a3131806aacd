/*
 * Tracks the current thread's StateSnapshot and lets callers pause read observation.
 * enterNonObservable clears the snapshot's observer, and exitNonObservable restores whatever
 * observer the caller passes back, so the caller must save the old observer itself.
 */
package unnamed;

public final class SnapshotOps {

    /** The snapshot of the current thread, if any. */
    public static final ThreadLocal<StateSnapshot> CURRENT = new ThreadLocal<>();

    public static StateSnapshot current() {
        // Null when no snapshot is set on this thread, and StateCell then reports no reads.
        return CURRENT.get();
    }

    /** Stops the snapshot's observation of reads until exitNonObservable. */
    public static StateSnapshot enterNonObservable(StateSnapshot snapshot) {
        // A null snapshot is returned unchanged, with nothing cleared.
        if (snapshot != null) {
            snapshot.readObserver = null;
        }
        return snapshot;
    }

    public static void exitNonObservable(StateSnapshot snapshot, StateSnapshot previous, ReadObserverFn observer) {
        if (snapshot != null) {
            snapshot.readObserver = observer;
        }
    }
}
