package com.example.skuo.yuezhan.Base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that registered themselves and are not yet destroyed, so that exit() can
 * finish them all.
 */
public class SysApplication {

    private static SysApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
