package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Firebase Analytics, which cannot be had here: events are kept in
 * memory and written to the log; nothing is sent anywhere.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Any event name is kept, unlike Firebase Analytics, which rejects events whose names break
     * its naming rules.
     */
    public synchronized void logEvent(String name, Bundle params) {
        events.add(name);
        Log.d(TAG, name + " " + params);
    }
}
