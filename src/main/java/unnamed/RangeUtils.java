/*
 * Half-open ranges: until(2, 5) gives the span 2 to 4.
 */
package unnamed;

public final class RangeUtils {

    /** from to end, end left out. */
    public static IntSpan until(int from, int end) {
        return new IntSpan(from, end - 1);
    }
}
