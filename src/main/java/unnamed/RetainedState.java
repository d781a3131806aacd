/*
 * A VersionedState subtype that only passes its version to the parent constructor.
 */
package unnamed;

public final class RetainedState extends VersionedState {

    public RetainedState(long version) {
        super(version);
    }
}
