/*
 * Holds the shared starting state, a VersionedState at version zero.
 */
package unnamed;

public final class StateValues {

    public static final VersionedState INITIAL = new VersionedState(0);
}
