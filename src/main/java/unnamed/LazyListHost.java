/*
 * Bundles the state cell holding layout info, the prefetch state and a high-priority flag for one
 * lazy list.
 */
package unnamed;

public final class LazyListHost {

    /** Holds the current LayoutInfoValue. */
    public final StateCell layoutInfo;

    public final PrefetchState prefetchState;

    public final boolean highPriority;

    public LazyListHost(StateCell layoutInfo, PrefetchState prefetchState, boolean highPriority) {
        this.layoutInfo = layoutInfo;
        this.prefetchState = prefetchState;
        this.highPriority = highPriority;
    }
}
