/*
 * Gives access to the executor that prefetch requests are scheduled on.
 */
package unnamed;

public final class HandleProvider {

    public final PrefetchExecutor executor;

    public HandleProvider(PrefetchExecutor executor) {
        this.executor = executor;
    }
}
