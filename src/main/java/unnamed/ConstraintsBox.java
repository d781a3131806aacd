/*
 * Boxes a packed long constraints value so it can be passed as an object.
 */
package unnamed;

public final class ConstraintsBox {

    public final long value;

    public ConstraintsBox(long value) {
        this.value = value;
    }
}
