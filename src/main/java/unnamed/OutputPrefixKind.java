/*
 * Output prefix types a key can carry, used by templates and keys.
 */
package unnamed;

public enum OutputPrefixKind {
    UNKNOWN_PREFIX,
    TINK
}
