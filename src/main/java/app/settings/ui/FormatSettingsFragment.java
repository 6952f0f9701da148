/*
 * Number-format settings screen that keeps the three separator lists consistent and shows a live
 * sample number. addPreferences writes the defaults, loads the XML, builds a Preferences reader
 * and runs the separator refresh once. It then registers this fragment as a shared-preference
 * listener, which onDestroy removes. From then on, any change to the decimal, thousand or
 * thousandth separator key reruns updateSeparatorPreferences. That method rewrites the choices in
 * the two grouping lists, remaps a stored choice that no longer fits and rebuilds the sample.
 * Tapping the decimal-format entry opens DecimalFormatDialog on a fixed sample value.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import app.calc.dialog.DecimalFormatDialog;
import app.expr.tokens.NumberToken;
import app.settings.Preferences;
import com.soltavik.common.preference.LegacyPreferenceBinder;
import com.soltavik.common.utils.DialogUtils;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.FilterReader;
import java.nio.ByteOrder;

public class FormatSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private FilterReader reader;
    protected ByteOrder byteOrder;
    private Preferences helper;

    public static FormatSettingsFragment newInstance() {
        Bundle args = new Bundle();
        FormatSettingsFragment fragment = new FormatSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both grouping lists always offer none, space and apostrophe (values "0", "3" and "4"). The
     * decimal separator's value decides whether the fourth choice is comma ("2") or point ("1").
     */
    private void updateSeparatorPreferences() {
        ListPreference prefDecimalPart = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference prefIntegerPart = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        ListPreference prefGroupWithinDecimalPart = (ListPreference) findPreference(getString(R.string.key_pref_thousandth_separator));

        String decimalSeparator = prefDecimalPart.getValue();

        //update prefIntegerPart and prefGroupWithinDecimalPart
        if (decimalSeparator == null || decimalSeparator.equals("0")) {
            prefIntegerPart.setEntries(new String[]{getString(R.string.thousand_sep_none), getString(R.string.thousand_sep_comma), getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)});
            prefIntegerPart.setEntryValues(new String[]{"0", "2", "3", "4"});
            if (prefIntegerPart.getValue().equals("1")) { //change to comma
                prefIntegerPart.setValue("2");
            }

            prefGroupWithinDecimalPart.setEntries(new String[]{getString(R.string.thousand_sep_none), getString(R.string.thousand_sep_comma), getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)});
            prefGroupWithinDecimalPart.setEntryValues(new String[]{"0", "2", "3", "4"});
            if (prefGroupWithinDecimalPart.getValue().equals("1")) { //change to comma
                prefGroupWithinDecimalPart.setValue("2");
            }
        } else {
            // Any other decimal value selects the point set, and a stored "2" is moved to "1" for
            // the same reason.
            prefIntegerPart.setEntries(new String[]{getString(R.string.thousand_sep_none), getString(R.string.thousand_sep_point), getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)});
            prefIntegerPart.setEntryValues(new String[]{"0", "1", "3", "4"});

            if (prefIntegerPart.getValue().equals("2")) {
                prefIntegerPart.setValue("1");// change to point
            }

            prefGroupWithinDecimalPart.setEntries(new String[]{getString(R.string.thousand_sep_none), getString(R.string.thousand_sep_point), getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)});
            prefGroupWithinDecimalPart.setEntryValues(new String[]{"0", "1", "3", "4"});
            if (prefGroupWithinDecimalPart.getValue().equals("2")) {
                prefGroupWithinDecimalPart.setValue("1"); //change to point
            }
        }

        // update summary
        LegacyPreferenceBinder.bindSummary(prefIntegerPart);
        LegacyPreferenceBinder.bindSummary(prefGroupWithinDecimalPart);

        //update example
        String example = "";
        // The sample is rebuilt from helper, not from the list values above. With group separator
        // ',', decimal point '.' and no decimal grouping it reads "123,456,789.123456789"; a null
        // separator leaves the nine digits ungrouped.
        Character thousandSep = helper.getGroupSeparator();
        if (thousandSep != null) {
            example += "123";
            example += thousandSep;
            example += "456";
            example += thousandSep;
            example += "789";
        } else {
            example += "123456789";
        }
        example += helper.getDecimalPoint();

        thousandSep = helper.getDecimalGroupSeparator();
        if (thousandSep != null) {
            example += "123";
            example += thousandSep;
            example += "456";
            example += thousandSep;
            example += "789";
        } else {
            example += "123456789";
        }

        // Skipped when the XML has no example entry.
        Preference prefNumberFormatExample = findPreference(getString(R.string.pref_key_number_format_example));
        if (prefNumberFormatExample != null) {
            prefNumberFormatExample.setSummary(example);
        }
    }

    private ProcessBuilder openProcess() {
        return null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three separator keys trigger a refresh. A setValue made during the refresh can
        // fire this listener again, but the second pass finds the value already remapped and
        // changes nothing more.
        if (getString(R.string.key_pref_decimal_separator).equals(key)
                || getString(R.string.key_pref_thousand_separator).equals(key)
                || getString(R.string.key_pref_thousandth_separator).equals(key)) {
            updateSeparatorPreferences();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener registered in addPreferences, so the destroyed fragment stops
        // receiving preference changes.
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void addPreferences() {
        // With readAgain false, the XML defaults are written only if they were never applied
        // before. This fills unset separator values before getValue reads them.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
        addPreferencesFromResource(R.xml.preferences_format);

        // Created before updateSeparatorPreferences, which reads the separators and the decimal
        // point from it to build the sample.
        helper = new Preferences(getContext());

        //pref_key_decimal_separator
        ListPreference prefDecimalSeparator = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));

        //pref_key_integer_part
        ListPreference prefIntegerPart = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));

        updateSeparatorPreferences();

        LegacyPreferenceBinder.bindSummary(prefDecimalSeparator);
        LegacyPreferenceBinder.bindSummary(prefIntegerPart);

        LegacyPreferenceBinder.bindSummary(findPreference(getString(R.string.key_precision_fix_mode)));

        //pref_key_precision_science_mode
        LegacyPreferenceBinder.bindSummary(findPreference(getString(R.string.key_precision_science_mode)));

        //pref_key_precision_eng_mode
        LegacyPreferenceBinder.bindSummary(findPreference(getString(R.string.key_precision_eng_mode)));

        // Registered after the first refresh, so the initial remapping happens directly rather
        // than through this listener.
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .registerOnSharedPreferenceChangeListener(this);

        Preference prefDecimalFormatMode = findPreference(getString(R.string.pref_key_select_decimal_format_mode));
        prefDecimalFormatMode.setOnPreferenceClickListener(preference -> {
            // Opens the dialog on a fixed sample number; returning false leaves the click unmarked
            // as handled.
            DialogUtils.showPopup(getActivity(),
                    DecimalFormatDialog.newInstance(new NumberToken(1231.1234567891124d)), null);
            return false;
        });
    }

    protected AbstractMethodError getAbstractMethodError() {
        return null;
    }
}
