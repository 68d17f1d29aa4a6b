package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Forgets the running activity once it is destroyed, and ends it on back. */
public final class AppLifecycleHooks {

    private AppLifecycleHooks() {}

    public static void install(Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == AppLifecycleHelper.current) {
                    AppLifecycleHelper.current = null;
                }
            }

            @Override public void onActivityCreated(Activity a, Bundle state) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
        });
    }

    public static void onBack() {
        // The default back handling may move a task's root activity to the back instead of
        // finishing it.
        Activity activity = AppLifecycleHelper.current;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
