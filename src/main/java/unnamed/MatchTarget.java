/*
 * An id holder compared by id; matches needs a non-null id on this target and a non-null other.
 */
package unnamed;

public final class MatchTarget {

    final String id;

    public MatchTarget(String id) {
        this.id = id;
    }

    /** True for a target with the same id. */
    public boolean matches(MatchTarget other) {
        return id.equals(other.id);
    }
}
