/*
 * Publishes a named numeric counter to the Android system trace through Trace.setCounter.
 */
package unnamed;

import android.os.Trace;

public final class TraceUtil {

    public static void counter(String name, long value) {
        Trace.setCounter(name, value);
    }
}
