package com.soltavik.common.preference;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.soltavik.common.debug.DebugLog;

import java.io.InvalidClassException;

/**
 * Bind preferences value for android.preferences.Preference
 */
public class PreferenceSummaryBinder {
    private static final String TAG = "PreferencesCompat";
    /**
     * One stateless listener shared by every bound preference. It always returns true, so the new
     * value is always accepted.
     */
    private static final Preference.OnPreferenceChangeListener summaryListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // A null value throws NullPointerException here. Both callers in this class catch it
            // and print it.
            String stringValue = value.toString();
            CharSequence summary = stringValue;
            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // A value absent from the entry values gives index -1 and therefore a null
                // summary.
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
    private InvalidClassException lastError;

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
        // Checked after logging, so a null preference is still logged once.
        if (preference == null) return;
        // Set the listener to watch for value changes.
        if (preference.getOnPreferenceChangeListener() == null) {
            preference.setOnPreferenceChangeListener(summaryListener);
        }

        // Trigger the listener immediately with the preference's
        // current value.
        try {
            // Reads the stored value as a String defaulting to "". A non-string stored value, such
            // as a boolean, makes getString throw ClassCastException, which is caught below.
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
            // Passes the value as given and attaches no listener.
            summaryListener.onPreferenceChange(preference, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Exception createException() {
        return null;
    }

    public NullPointerException createNullError() {
        return null;
    }

    public Comparable getComparable() {
        return null;
    }
}
