package com.soltavik.common.preference;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.support.v7.app.AppCompatDelegate;

import java.io.InputStreamReader;

/**
 * Bind preferences value for android.preferences.Preference
 */
@Deprecated
public class DeprecatedPreferenceSummaryBinder {
    /**
     * Same summary rules as PreferenceSummaryBinder, plus a RingtonePreference branch that is
     * checked before the EditTextPreference branch.
     */
    private static final Preference.OnPreferenceChangeListener summaryListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            String stringValue = value.toString();
            CharSequence summary = stringValue;
            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // -1 for a value not among the entry values, which leaves a null summary.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                summary = index >= 0
                        ? listPreference.getEntries()[index]
                        : null;

            } else if (preference instanceof RingtonePreference) {
                // Ringtone preferences keep their summary unchanged.
                return true;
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
    private AppCompatDelegate delegate;
    private InputStreamReader reader;

    public static void bindSummary(Preference preference) {

        // A null preference is ignored.
        if (preference == null) return;
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(summaryListener);

        // Trigger the listener immediately with the preference's
        // current value.
        try {
            // Every exception, including ClassCastException for non-string stored values, is
            // dropped without output.
            summaryListener.onPreferenceChange(preference,
                    PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                            .getString(preference.getKey(), ""));
        } catch (Exception ignored) {
        }
    }

    protected UnsupportedOperationException createOperationError() {
        return null;
    }
}
