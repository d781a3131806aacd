/*
 * A single shared empty prefetch handle.
 */
package unnamed;

public final class NoOpHandles {

    public static final PrefetchHandle EMPTY = new PrefetchHandle() {
    };
}
