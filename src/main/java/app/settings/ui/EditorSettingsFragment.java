/*
 * Editor settings screen. It binds summaries for font size and tab size, and it turns the
 * change_theme entry into a launcher for EditorThemeActivity, with a summary showing the current
 * editor theme's title.
 */
package app.settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.common.preference.LegacyPreferenceBinder;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.programming.EditorThemeActivity;
import com.jecelyin.editor.v2.EditorPreferences;

import java.io.Writer;

public class EditorSettingsFragment extends BasePreferenceFragment {
    protected Writer writer;
    protected IndexOutOfBoundsException indexError;
    protected ClassFormatError formatError;

    public static EditorSettingsFragment newInstance() {
        Bundle args = new Bundle();
        EditorSettingsFragment fragment = new EditorSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.preference_editor);
        LegacyPreferenceBinder.bindSummary(findPreference(getString(R.string.pref_font_size)));
        LegacyPreferenceBinder.bindSummary(findPreference(getString(R.string.pref_tab_size)));

        Preference launchEditorThemeList = findPreference("change_theme");
        // Returning true marks the click as handled, so no default preference handling follows.
        launchEditorThemeList.setOnPreferenceClickListener(preference -> {
            getActivity().startActivity(new Intent(getActivity(), EditorThemeActivity.class));
            return true;
        });
        // The title is read once, when preferences are added, so a theme picked in the launched
        // activity appears here only after addPreferences runs again.
        launchEditorThemeList.setSummary(EditorPreferences.getInstance(getContext()).getEditorTheme().getTitle());
    }
}
