/*
 * General settings screen. addPreferences builds a Preferences reader, writes the XML defaults,
 * loads the display preference file and binds the language summary, and then bindPreferences wires
 * the remaining entries. The theme and font entries launch their activities through the host
 * activity with request codes 1003 and 1004. Their results therefore arrive in the activity's
 * onActivityResult, not in this fragment's. The ads entry is shown only to non-premium users, and
 * the translation entry opens a web page.
 */
package app.settings.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.widget.Toast;

import app.core.text.ThemeUtil;
import app.settings.Preferences;
import com.soltavik.common.preference.LegacyPreferenceBinder;
import com.soltavik.common.purchase.PremiumStatus;
import com.soltavik.common.utils.ToastUtils;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.font.FontActivity;
import com.soltavik.tool.calc.fx580.v2.theme.ThemesActivity;

import java.math.BigDecimal;

public class GeneralSettingsFragment extends BasePreferenceFragment {
    private Thread worker;
    private Preferences helper;
    protected BigDecimal decimalValue;

    public static GeneralSettingsFragment newInstance() {
        Bundle args = new Bundle();
        GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The translate, theme, font and ads entries are null-checked, so the XML may omit them. The
     * theme and font summaries show the current theme name and helper's font name as read at bind
     * time.
     */
    private void bindPreferences() {
        Preference prefHelpTranslate = findPreference(getString(R.string.key_help_translate));
        if (prefHelpTranslate != null) {
            prefHelpTranslate.setOnPreferenceClickListener(preference -> {
                openTranslationPage();
                return false;
            });
        }

        Preference prefTheme = findPreference(getString(R.string.key_pref_change_theme));
        if (prefTheme != null) {
            prefTheme.setOnPreferenceClickListener(preference -> {
                FragmentActivity activity = GeneralSettingsFragment.this.getActivity();
                Intent intent = new Intent(activity, ThemesActivity.class);
                activity.startActivityForResult(intent, 1003);
                return false;
            });
            prefTheme.setSummary(ThemeUtil.getThemeName(getContext()));
        }

        Preference prefFont = findPreference(getString(R.string.key_pref_change_font));
        if (prefFont != null) {
            prefFont.setOnPreferenceClickListener(preference -> {
                FragmentActivity activity = GeneralSettingsFragment.this.getActivity();
                Intent intent = new Intent(activity, FontActivity.class);
                activity.startActivityForResult(intent, 1004);
                return false;
            });
            prefFont.setSummary(helper.getFontName());
        }

        //screen orientation
        Preference prefOrientations = findPreference(getString(R.string.pref_key_screen_orientation));
        LegacyPreferenceBinder.bindSummary(prefOrientations);

        Preference prefAds = findPreference(getString(R.string.key_pref_show_ads));
        if (prefAds != null) {
            // Visibility follows the premium status at bind time: the entry is hidden once
            // isPremium returns true.
            prefAds.setVisible(!PremiumStatus.isPremium(getContext()));
        }
    }

    /**
     * Any failure to start the view intent, such as no app being able to open the link, is caught,
     * and its message is shown in a long toast.
     */
    private void openTranslationPage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://translate.example/collaboration/project/PROJECT_ID"));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void addPreferences() {
        // Created first, because bindPreferences reads the font name from it.
        helper = new Preferences(getContext());
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);

        //pref_key_language
        Preference prefLanguage = findPreference(getString(R.string.key_pref_language));
        LegacyPreferenceBinder.bindSummary(prefLanguage);

        bindPreferences();
    }

    public Byte getByteValue() {
        return null;
    }
}
