/*
 * The status a keyset entry can have; ENABLED is its one value.
 */
package unnamed;

public enum KeyStatusKind {
    ENABLED
}
