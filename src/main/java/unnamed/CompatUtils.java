/*
 * Helpers for the WebView compatibility layer: one wraps an invocation handler in a dynamic proxy
 * of a boundary interface, the other loads a typeface from a font file path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class CompatUtils {

    /** A proxy of the boundary interface over the WebView's handler; null stays null. */
    public static Object castBoundary(Class<?> cls, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, handler);
    }

    /** Null when the font file can't be loaded. */
    public static Typeface loadTypeface(FontSpec spec, Context context) {
        try {
            return Typeface.createFromFile(spec.file);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
