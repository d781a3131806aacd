/*
 * A factory that only forwards to the StateCell constructor, so a null initial value becomes the
 * marker.
 */
package unnamed;

public final class StateCells {

    public static StateCell create(Object initial) {
        return new StateCell(initial);
    }
}
