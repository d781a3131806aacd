/*
 * Layout info for a lazy list: a childConstraints value plus the record of prefetched items that
 * PrefetchCallback fills in.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LayoutInfoValue {

    public final long childConstraints;

    /** Prefetched item index to the constraints it was measured with, in prefetch order. */
    public final Map<Integer, Long> prefetched = new LinkedHashMap<>();

    public LayoutInfoValue(long childConstraints) {
        this.childConstraints = childConstraints;
    }
}
