/*
 * Common type for the fixed and inset shape classes.
 */
package unnamed;

public interface DrawShape {
}
