/*
 * Lazily creates one shared instance under a class lock; addActivity appends to a LinkedList in
 * call order, and an activity added twice appears twice.
 */
package com.company.linquan.app.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's open screens.
 */
public class ExitApp {

    private static ExitApp instance;

    private final List<Activity> activities = new LinkedList<>();

    public static synchronized ExitApp getInstance() {
        if (instance == null) {
            instance = new ExitApp();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
