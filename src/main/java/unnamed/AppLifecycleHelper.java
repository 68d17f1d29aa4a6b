/*
 * Holds one activity in a static field that AppLifecycleHooks clears on destroy and reads on back.
 */
package unnamed;

import android.app.Activity;

/** Keeps the app's running activity. */
public final class AppLifecycleHelper {

    static Activity current;

    private AppLifecycleHelper() {}

    public static void initialize(Activity activity) {
        current = activity;
    }
}
