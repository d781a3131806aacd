package unnamed;

/** A shape that is never inset. */
public final class FixedDrawShape implements DrawShape {
}
