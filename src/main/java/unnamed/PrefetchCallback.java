/*
 * Holds an item index and the layout info to record it in.
 */
package unnamed;

/** Records a prefetched item in the layout info that asked for it. */
public final class PrefetchCallback {

    private final int index;
    private final LayoutInfoValue layoutInfo;

    public PrefetchCallback(int index, LayoutInfoValue layoutInfo) {
        this.index = index;
        this.layoutInfo = layoutInfo;
    }

    public void onPrefetched(ConstraintsBox constraints) {
        // Putting an index again keeps its first place in the order but replaces its constraints.
        layoutInfo.prefetched.put(index, constraints.value);
    }
}
