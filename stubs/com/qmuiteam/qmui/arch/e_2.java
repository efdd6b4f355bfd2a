// Stand-in for QMUI arch's swipe-back activity manager (the arch library is not served here):
// d(Application) keeps the stack of live activities through ActivityLifecycleCallbacks.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> stack = new ArrayList<>();

    public static void d(Application application) {
        application.registerActivityLifecycleCallbacks(new e_2());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
