/*
 * Another versioned state, constructed only from its version.
 */
package unnamed;

public final class ReplaceableState extends VersionedState {

    public ReplaceableState(long version) {
        super(version);
    }
}
