/*
 * Fragment base whose requireActivity returns the attached activity, or throws
 * IllegalStateException when none is set.
 */
package unnamed;

import android.app.Activity;

public class HostFragment {

    public Activity activity;

    public Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
