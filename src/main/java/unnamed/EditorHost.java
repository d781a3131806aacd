/*
 * Empty host type passed to the editor emoji helper.
 */
package unnamed;

public final class EditorHost {
}
