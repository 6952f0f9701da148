/*
 * Forwards debug messages under a short name: d passes tag and text to DebugLog.log, and DEBUG
 * mirrors DebugLog.DEBUG.
 */
package com.soltavik.common.debug;

/**
 * Short name of {@link DebugLog}, used by the matrix view.
 */
public final class DLog {
    public static final boolean DEBUG = DebugLog.DEBUG;

    private DLog() {
    }

    public static void d(String tag, String message) {
        DebugLog.log(tag, message);
    }
}
