/*
 * Pairs a prefetch request with its priority; higher values run first in HandlerExecutor.
 */
package unnamed;

public final class PrioritizedTask {

    final int priority;
    final PrefetchRequest request;

    public PrioritizedTask(int priority, PrefetchRequest request) {
        this.priority = priority;
        this.request = request;
    }
}
