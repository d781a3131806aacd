package unnamed;

/**
 * Marker type implemented by PrefetchRequest and the shared empty handle.
 */
public interface PrefetchHandle {
}
