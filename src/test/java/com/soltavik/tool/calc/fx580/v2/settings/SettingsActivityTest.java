package com.soltavik.tool.calc.fx580.v2.settings;

import android.content.Intent;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.ListView;

import app.settings.GraphSettings;
import app.settings.Preferences;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.theme.ThemesActivity;
import eval.config.AngleUnit;
import eval.config.EvaluateConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open(int page) {
        Intent intent = new Intent().putExtra(SettingsActivity.EXTRA_PAGE, page);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static PreferenceFragmentCompat page(SettingsActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** What the list dialog does when a choice is made. */
    private static void choose(ListPreference preference, String value) {
        if (preference.callChangeListener(value)) preference.setValue(value);
    }

    @Test
    public void withoutPageListsThePagesAndOpensOne() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_pages);
        assertEquals(7, list.getAdapter().getCount());
        list.performItemClick(null, 6, 6);
        assertEquals(SettingsActivity.PAGE_GRAPH,
                shadowOf(activity).getNextStartedActivity().getIntExtra(SettingsActivity.EXTRA_PAGE, 0));
    }

    @Test
    public void angleUnitChosenOnCalculationPageReachesTheEngineConfig() {
        SettingsActivity activity = open(SettingsActivity.PAGE_CALCULATE);
        ListPreference angle = (ListPreference) page(activity).findPreference(activity.getString(R.string.pref_key_angle_unit));
        choose(angle, "GRADIAN");
        assertEquals("Gradian (GRAD)", angle.getSummary().toString());
        assertEquals(AngleUnit.GRADIAN, EvaluateConfig.fromContext(activity).getAngleUnit());
    }

    @Test
    public void coordinateSystemOnGraphPageReachesGraphSettings() {
        SettingsActivity activity = open(SettingsActivity.PAGE_GRAPH);
        GraphSettings settings = Preferences.getInstance(activity);
        assertEquals(true, settings.isCartesian());
        choose((ListPreference) page(activity).findPreference(activity.getString(R.string.pref_graph_coordinate)), "1");
        assertFalse(settings.isCartesian());
    }

    @Test
    public void generalPageOpensTheThemesForAResult() {
        SettingsActivity activity = open(SettingsActivity.PAGE_GENERAL);
        Preference theme = page(activity).findPreference(activity.getString(R.string.key_pref_change_theme));
        assertEquals("Default", theme.getSummary().toString());
        theme.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ThemesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1003, started.requestCode);
    }
}
