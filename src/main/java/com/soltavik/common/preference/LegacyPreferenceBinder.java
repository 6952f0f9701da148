/*
 * Routes summary binding for both preference families. The framework Preference overloads forward
 * to PreferenceSummaryBinder, and the support-library overloads forward to
 * SupportPreferenceSummaryBinder. Java picks the overload from the argument's static type, so a
 * variable typed as one family never reaches the other binder. The remaining methods return null.
 */
package com.soltavik.common.preference;

import android.preference.Preference;

import com.soltavik.common.debug.DebugLog;

import java.io.FileInputStream;
import java.nio.ByteOrder;

/**
 * add compatible method
 */
public class LegacyPreferenceBinder {
    private static final String TAG = "PreferencesCompat";
    protected IndexOutOfBoundsException indexError;
    protected StringBuffer buffer;
    private ByteOrder byteOrder;
    private Number number;

    /**
     * bind summary for android.preference.Preference
     *
     * @param preference -
     */
    public static void bindSummary(Preference preference) {
        PreferenceSummaryBinder.bindSummary(preference);
    }

    /**
     * With DebugLog.DEBUG set, this logs the call and the delegate then logs the same message
     * again under the same tag. A null preference is logged here and then ignored by the delegate.
     */
    public static void bindSummaryValue(Preference preference, Object value) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "bindPreferenceSummaryToValue() called with: preference = [" + preference + "]");
        }
        PreferenceSummaryBinder.bindSummaryValue(preference, value);
    }

    /**
     * bind summary for android.support.v7.preference.Preference
     *
     * @param preference -
     */
    public static void bindSummary(android.support.v7.preference.Preference preference) {
        SupportPreferenceSummaryBinder.bindSummary(preference);
    }

    public static void bindSummaryValue(android.support.v7.preference.Preference preference, Object value) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "bindPreferenceSummaryToValue() called with: preference = [" + preference + "]");
        }
        SupportPreferenceSummaryBinder.bindSummaryValue(preference, value);
    }

    private AssertionError createAssertionError() {
        return null;
    }

    protected ThreadDeath createThreadDeath() {
        return null;
    }

    public ThreadDeath getThreadDeath() {
        return null;
    }

    protected FileInputStream openStream() {
        return null;
    }
}
