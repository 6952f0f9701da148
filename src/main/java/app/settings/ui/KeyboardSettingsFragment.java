/*
 * Keyboard settings screen. It writes the XML defaults, loads the keyboard preference file and
 * binds the division-sign and keyboard-style summaries through LegacyPreferenceBinder. Five
 * simple-keyboard button lists get their own summary binding instead. That binding renders list
 * entries from HTML and keeps each list's summary equal to the label of its selected value.
 */
package app.settings.ui;

import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import app.core.text.HtmlUtil;
import com.soltavik.common.preference.LegacyPreferenceBinder;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.Writer;

public class KeyboardSettingsFragment extends BasePreferenceFragment {

    public static KeyboardSettingsFragment newInstance() {
        Bundle args = new Bundle();
        KeyboardSettingsFragment fragment = new KeyboardSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null preference is ignored. The listener looks up the new value among the entry values and
     * shows the matching label, or clears the summary when nothing matches. For example, value "2"
     * found at index 1 shows entries[1]. The listener returns true, so the change is saved.
     */
    private void bindListSummary(Preference preference) {
        if (preference == null) {
            return;
        }
        try {
            Preference.OnPreferenceChangeListener listener = (preference1, value) -> {
                String stringValue = value.toString();
                ListPreference listPreference = (ListPreference) preference1;
                // Set the summary to reflect the new value.
                int index = listPreference.findIndexOfValue(stringValue);
                preference1.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
                return true;
            };
            preference.setOnPreferenceChangeListener(listener);
            try {
                // Entries are converted from HTML and set back before the listener is called once
                // with the stored string, or "" when unset, to fill the initial summary. A
                // preference that is not a list fails the cast here, and the exception is only
                // logged.
                CharSequence[] entries = ((ListPreference) preference).getEntries();
                for (int i = 0; i < entries.length; i++) {
                    entries[i] = HtmlUtil.fromHtml(entries[i]);
                }
                ((ListPreference) preference).setEntries(entries);
                listener.onPreferenceChange(preference, PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void addPreferences() {
        PreferenceManager.setDefaultValues(getContext(), R.xml.lobuqk_rycsltydmutprihvywywsmrhunqdylmmgznrpcvsrlhbjc, false);
        addPreferencesFromResource(R.xml.lobuqk_rycsltydmutprihvywywsmrhunqdylmmgznrpcvsrlhbjc);

        //pref_key_division_sign
        Preference prefDivision = findPreference(getString(R.string.pref_key_division_sign));
        LegacyPreferenceBinder.bindSummary(prefDivision);

        //pref_key_keyboard_style
        Preference prefKeyboardStyle = findPreference(getString(R.string.pref_key_keyboard_style));
        LegacyPreferenceBinder.bindSummary(prefKeyboardStyle);

        bindListSummary(findPreference(getString(R.string.pref_key_simple_keyboard_fact_button)));
        bindListSummary(findPreference(getString(R.string.pref_key_simple_keyboard_mplus_button)));
        bindListSummary(findPreference(getString(R.string.pref_key_simple_keyboard_mminus_button)));
        bindListSummary(findPreference(getString(R.string.pref_key_simple_keyboard_mc_button)));
        bindListSummary(findPreference(getString(R.string.pref_key_simple_keyboard_mr_button)));
    }

    public Writer getWriter() {
        return null;
    }
}
