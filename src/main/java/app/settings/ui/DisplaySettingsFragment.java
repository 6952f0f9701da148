/*
 * Settings screen that loads the preference XML named by
 * R.xml.wuckewayhxmmud_xsri__mqgkcolpdbbhaboqveczxshougezemvl. It then binds summaries for five
 * preferences: angle unit, fraction, complex output, bit size and percent calculation type. The
 * remaining methods return null and play no part in preference handling.
 */
package app.settings.ui;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.common.preference.LegacyPreferenceBinder;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FilterOutputStream;

public class DisplaySettingsFragment extends BasePreferenceFragment {
    private Integer cachedValue;
    public LinkageError linkError;

    public static DisplaySettingsFragment newInstance() {
        Bundle args = new Bundle();
        DisplaySettingsFragment fragment = new DisplaySettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FilterOutputStream openStream() {
        return null;
    }

    private BufferedWriter openBufferedWriter() {
        return null;
    }

    public StrictMath getMath() {
        return null;
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }

    /**
     * The XML must be loaded first, because each findPreference below searches the screen that
     * call produced. Reordering these steps would look up keys in an empty or earlier screen.
     */
    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.wuckewayhxmmud_xsri__mqgkcolpdbbhaboqveczxshougezemvl);
        //angle unit
        Preference prefAngle = findPreference(getString(R.string.pref_key_angle_unit));
        LegacyPreferenceBinder.bindSummary(prefAngle);

        Preference resultFractionMode = findPreference(getString(R.string.key_fraction));
        LegacyPreferenceBinder.bindSummary(resultFractionMode);

        //output complex mode
        Preference outputComplexMode = findPreference(getString(R.string.key_def_output_complex));
        LegacyPreferenceBinder.bindSummary(outputComplexMode);

        //bit size
        Preference prefBitSize = findPreference(getString(R.string.pref_key_bit_size));
        LegacyPreferenceBinder.bindSummary(prefBitSize);

        //percent calculate type
        Preference prefPercentType = findPreference(getString(R.string.pref_key_percent_calculate_type));
        LegacyPreferenceBinder.bindSummary(prefPercentType);
    }
}
