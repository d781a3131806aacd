/*
 * A versioned state built from a version number only.
 */
package unnamed;

public final class ProgressState extends VersionedState {

    public ProgressState(long version) {
        super(version);
    }
}
