/*
 * Wraps a single TextView in an immutable public field.
 */
package unnamed;

import android.widget.TextView;

/** The text view that emoji are shown in. */
public final class TextHost {

    public final TextView view;

    public TextHost(TextView view) {
        this.view = view;
    }
}
