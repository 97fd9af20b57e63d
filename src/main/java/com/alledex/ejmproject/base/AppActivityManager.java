package com.alledex.ejmproject.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open BaseActivity, added in onCreate and removed in onDestroy.
 */
public class AppActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened activity that is not finishing, or null.
     */
    public static Activity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * False once the activity has reached onDestroy.
     */
    public static boolean isOpen(Activity activity) {
        return activities.contains(activity);
    }

    /**
     * Finishes every open activity. Each one removes itself later in its own onDestroy, so a copy
     * of the list is walked.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
