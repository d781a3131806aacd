/*
 * Holds the mutable read observer that SnapshotOps swaps and StateCell calls on each read.
 */
package unnamed;

/** A snapshot whose state reads go to its read observer. */
public final class StateSnapshot {

    /**
     * Package-private and mutable so SnapshotOps can clear and restore it; when null, reads go
     * unreported.
     */
    ReadObserverFn readObserver;

    public StateSnapshot(ReadObserverFn readObserver) {
        this.readObserver = readObserver;
    }

    public ReadObserverFn readObserver() {
        return readObserver;
    }
}
