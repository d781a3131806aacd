/*
 * Pairs an inner shape with the inset distance applied around it.
 */
package unnamed;

/** A shape moved in by inset on every side; a negative inset grows it. */
public final class InsetDrawShape implements DrawShape {

    final float inset;
    final DrawShape shape;

    public InsetDrawShape(float inset, DrawShape shape) {
        this.inset = inset;
        this.shape = shape;
    }
}
