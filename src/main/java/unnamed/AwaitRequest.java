/*
 * Pairs a waiting request with the waiter to resume or cancel.
 */
package unnamed;

public final class AwaitRequest {

    public final CancellableWaiter continuation;

    public AwaitRequest(CancellableWaiter continuation) {
        this.continuation = continuation;
    }
}
