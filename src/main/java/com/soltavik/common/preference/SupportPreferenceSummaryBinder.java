package com.soltavik.common.preference;

import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.soltavik.common.debug.DebugLog;

import java.io.DataOutputStream;

/**
 * Bind preferences value for android.support.v7.preference.Preference
 */
public class SupportPreferenceSummaryBinder {
    private static final String TAG = "PreferencesCompat";
    /**
     * Shared across all support-library preferences and holds no state. Returning true lets every
     * change be stored.
     */
    private static final Preference.OnPreferenceChangeListener summaryListener =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object value) {
                    // A null value fails here with NullPointerException, which both callers below
                    // catch.
                    String stringValue = value.toString();
                    CharSequence summary = stringValue;
                    if (preference instanceof ListPreference) {
                        // For list preferences, look up the correct display value in
                        // the preference's 'entries' list.
                        ListPreference listPreference = (ListPreference) preference;
                        // An unknown value yields -1, and the summary is then cleared to null.
                        int index = listPreference.findIndexOfValue(stringValue);

                        // Set the summary to reflect the new value.
                        summary = index >= 0
                                ? listPreference.getEntries()[index]
                                : null;

                    } else if (preference instanceof EditTextPreference) {
                        // The value is not stored yet, so the summary takes the new value passed in.
                        preference.setSummary(stringValue);
                        return true;
                    }

                    // Set the summary to reflect the new value.
                    preference.setSummary(summary);
                    return true;
                }
            };
    protected DataOutputStream summaryWriter;

    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value. The summary is also
     * immediately updated upon calling this method. The exact display format is
     * dependent on the type of preference.
     */
    public static void bindSummary(Preference preference) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "bindPreferenceSummaryToValue() called with: preference = [" + preference + "]");
        }
        // Null is ignored only after the debug log line.
        if (preference == null) return;
        // Set the listener to watch for value changes.
        if (preference.getOnPreferenceChangeListener() == null) {
            preference.setOnPreferenceChangeListener(summaryListener);
        }

        // Trigger the listener immediately with the preference's
        // current value.
        try {
            // getString with default "" throws ClassCastException for non-string stored values.
            // The catch below prints it.
            summaryListener.onPreferenceChange(preference,
                    PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                            .getString(preference.getKey(), ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Updates a preference's summary to reflect the given value. The exact
     * display format is dependent on the type of preference.
     */
    public static void bindSummaryValue(Preference preference, Object value) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "bindPreferenceSummaryToValue() called with: preference = [" + preference + "]");
        }
        if (preference == null) return;
        // Trigger the listener immediately with the given value.

        try {
            // Uses the given value directly. The preference's own listener is neither set nor
            // called.
            summaryListener.onPreferenceChange(preference, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Process createProcess() {
        return null;
    }

    private ArrayStoreException createStoreError() {
        return null;
    }

    public OutOfMemoryError createOutOfMemoryError() {
        return null;
    }

    public String getName() {
        return null;
    }
}
