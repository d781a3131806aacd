/*
 * Records the outcome a waiter ends with; cancel stores a Result.Failure holding the cause before
 * running onCancel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** A waiter that is resumed with a result, or cancelled. */
public final class CancellableWaiter {

    /** The result it was resumed with, or a Result.Failure when cancelled. */
    public Object result;

    /** Run on cancellation, such as removing the waiter's request. */
    public Runnable onCancel;

    public void resumeWith(Object result) {
        this.result = result;
    }

    public void cancel(CancellationException cause) {
        result = new Result.Failure(cause);
        // With no onCancel set, cancelling only records the failure.
        if (onCancel != null) {
            onCancel.run();
        }
    }
}
