/*
 * Static wrappers over android.util.Log. The log, debug and one-argument forms write at debug
 * level, and error, logError and logException write at error level. The four boolean flags are
 * compile-time constants, all false, so caller code guarded by them is left out of the build.
 */
package com.soltavik.common.debug;

import android.util.Log;

/**
 * Debug log of the app. Its flags are off, so no debug path runs in the app.
 */
public final class DebugLog {
    public static final boolean enabled = false;
    public static final boolean ENABLED = false;
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_ENABLED = false;

    private DebugLog() {
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than throwing.
     */
    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Uses the fixed tag "DebugLog".
     */
    public static void log(Object message) {
        Log.d("DebugLog", String.valueOf(message));
    }

    public static void log(String tag, String message, Exception e) {
        Log.d(tag, message, e);
    }

    public static void debug(String tag, Object message) {
        log(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    public static void logException(String tag, String message, RuntimeException e) {
        Log.e(tag, message, e);
    }
}
