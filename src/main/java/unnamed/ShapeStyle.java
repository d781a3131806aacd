/*
 * Holds an optional stroke paint, and hasStroke just reports whether that paint is non-null.
 */
package unnamed;

import android.graphics.Paint;

public final class ShapeStyle {

    /** Null when no stroke is drawn. */
    public final Paint strokePaint;

    public ShapeStyle(Paint strokePaint) {
        this.strokePaint = strokePaint;
    }

    public boolean hasStroke() {
        return strokePaint != null;
    }
}
