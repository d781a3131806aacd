package unnamed;

/**
 * Accepts prefetch requests to run later; HandlerExecutor is one such executor.
 */
public interface PrefetchExecutor {

    void schedule(PrefetchRequest request);
}
