/*
 * Keeps only the Android Context from its constructor arguments.
 */
package unnamed;

import android.content.Context;

public final class ContextScope {

    public final Context context;

    public ContextScope(Context context, ScopeDefaults defaults, ScopeConfig config, byte kind) {
        this.context = context;
    }
}
