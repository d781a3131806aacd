/*
 * Mutable pair of handle provider and context scope for starting prefetches.
 */
package unnamed;

public final class PrefetchState {

    public HandleProvider handleProvider;

    public ContextScope scope;
}
