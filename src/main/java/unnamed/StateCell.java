/*
 * Couples one atomic value with the read tracking found through SnapshotOps.current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value changed by compare-and-set, where null is held as Sentinels.NULL. A read is reported to
 * the current snapshot's read observer.
 */
public final class StateCell extends AtomicReference<Object> {

    public StateCell(Object value) {
        // The marker keeps the stored reference non-null, so a stored null is recognized only by
        // identity with Sentinels.NULL.
        super(value == null ? Sentinels.NULL : value);
    }

    public Object getValue() {
        StateSnapshot snapshot = SnapshotOps.current();
        if (snapshot != null && snapshot.readObserver() != null) {
            // The observer gets the cell itself, not its value, and is told before the value is
            // read.
            snapshot.readObserver().onRead(this);
        }
        Object value = get();
        // The raw get and set inherited from AtomicReference skip both the null conversion and the
        // observation.
        return value == Sentinels.NULL ? null : value;
    }
}
