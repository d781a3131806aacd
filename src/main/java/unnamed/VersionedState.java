/*
 * Base state type that holds only an immutable version number set at construction.
 */
package unnamed;

public class VersionedState {

    public final long version;

    public VersionedState(long version) {
        this.version = version;
    }
}
