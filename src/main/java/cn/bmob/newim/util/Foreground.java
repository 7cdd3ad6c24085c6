/*
 * Counts the application's activities that are started but not yet stopped; a count above zero
 * means some activity is visible. init creates the single instance and registers it with the
 * Application only on the first call. Later calls return the same instance.
 */
package cn.bmob.newim.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 跟踪应用处于前台还是后台（有Activity可见即为前台）
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it equals the number of
     * currently started activities; zero means the app is in the background.
     */
    private int started;

    public static synchronized Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            // Registering only when the instance is first created keeps a second init call from
            // adding another callback that would count every start and stop twice.
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
