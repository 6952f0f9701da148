/*
 * Robolectric tests of the settings screen. Launched without a page, it lists seven pages and
 * opens one by starting an activity with EXTRA_PAGE. Launched with a page, it hosts a
 * PreferenceFragmentCompat in R.id.content. The tests change preferences through the same
 * listener-then-save path a dialog uses. They then read the effect back from the objects the
 * program computes with (EvaluateConfig, Preferences/GraphSettings, the format example). So they
 * check that each preference key reaches the code that uses it, not only that a value was stored.
 */
package com.soltavik.tool.calc.fx580.v2.settings;

import android.content.Intent;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.ListView;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.calc.dialog.DecimalFormatDialog;
import app.engine.functions.format.DisplayMode;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * setup() runs the activity through create, start, resume and visible, so the page's fragment
     * and its views exist when this returns.
     */
    private static SettingsActivity open(int page) {
        Intent intent = new Intent().putExtra(SettingsActivity.EXTRA_PAGE, page);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * The cast is valid only for activities opened with a page, where R.id.content holds the
     * preference fragment.
     */
    private static PreferenceFragmentCompat page(SettingsActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** What the list dialog does when a choice is made. */
    private static void choose(ListPreference preference, String value) {
        // The value is saved only when the change listener accepts it. setValue also persists it
        // to shared preferences, which is what lets the config objects read it afterwards.
        if (preference.callChangeListener(value)) preference.setValue(value);
    }

    @Test
    public void withoutPageListsThePagesAndOpensOne() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_pages);
        // Seven rows, and position 6, the last, must lead to PAGE_GRAPH. Adding or reordering a
        // page changes both numbers.
        assertEquals(7, list.getAdapter().getCount());
        list.performItemClick(null, 6, 6);
        assertEquals(SettingsActivity.PAGE_GRAPH,
                shadowOf(activity).getNextStartedActivity().getIntExtra(SettingsActivity.EXTRA_PAGE, 0));
    }

    @Test
    public void everyPageOpens() {
        // Walks every constant from PAGE_GENERAL to PAGE_GRAPH, so it relies on the page numbers
        // being consecutive with those two at the ends.
        for (int page = SettingsActivity.PAGE_GENERAL; page <= SettingsActivity.PAGE_GRAPH; page++) {
            SettingsActivity activity = open(page);
            assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.content).getView());
        }
    }

    @Test
    public void angleUnitChosenOnCalculationPageReachesTheEngineConfig() {
        SettingsActivity activity = open(SettingsActivity.PAGE_CALCULATE);
        ListPreference angle = (ListPreference) page(activity).findPreference(activity.getString(R.string.pref_key_angle_unit));
        // "GRADIAN" is the entry value, while the summary shows the matching entry label. The
        // entries and values arrays must stay aligned for the summary check to pass.
        choose(angle, "GRADIAN");
        assertEquals("Gradian (GRAD)", angle.getSummary().toString());
        // The engine config built from the context must see the new unit, which ties the
        // preference key to the one EvaluateConfig reads.
        assertEquals(AngleUnit.GRADIAN, EvaluateConfig.fromContext(activity).getAngleUnit());
    }

    @Test
    public void coordinateSystemOnGraphPageReachesGraphSettings() {
        SettingsActivity activity = open(SettingsActivity.PAGE_GRAPH);
        // The settings object is taken before the change and read after it, so the test expects
        // isCartesian to read the stored value on each call.
        GraphSettings settings = Preferences.getInstance(activity);
        assertEquals(true, settings.isCartesian());
        // Value "1" is the non-Cartesian choice; Cartesian holds before any choice is made.
        choose((ListPreference) page(activity).findPreference(activity.getString(R.string.pref_graph_coordinate)), "1");
        assertFalse(settings.isCartesian());
    }

    @Test
    public void generalPageOpensTheThemesForAResult() {
        SettingsActivity activity = open(SettingsActivity.PAGE_GENERAL);
        Preference theme = page(activity).findPreference(activity.getString(R.string.key_pref_change_theme));
        // With no theme chosen yet, the summary shows the name "Default".
        assertEquals("Default", theme.getSummary().toString());
        theme.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The click must start ThemesActivity for a result, not with a plain startActivity, and
        // with request code 1003.
        assertEquals(ThemesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1003, started.requestCode);
    }

    @Test
    public void decimalSeparatorChangesTheFormatExample() {
        SettingsActivity activity = open(SettingsActivity.PAGE_FORMAT);
        Preference example = page(activity).findPreference(activity.getString(R.string.pref_key_number_format_example));
        // The example number 123456789.123456789 is shown with comma grouping and a dot decimal.
        // Separator choice "1" swaps both marks, giving 123.456.789,123456789.
        assertEquals("123,456,789.123456789", example.getSummary().toString());
        choose((ListPreference) page(activity).findPreference(activity.getString(R.string.key_pref_decimal_separator)), "1");
        assertEquals("123.456.789,123456789", example.getSummary().toString());
    }

    @Test
    public void decimalFormatDialogSetsModeAndPrecisionWithAPreview() {
        SettingsActivity activity = open(SettingsActivity.PAGE_FORMAT);
        // The click shows the dialog through a fragment transaction. Idling the main looper lets
        // that commit and create the view before the fragment is looked up by its tag.
        page(activity).findPreference(activity.getString(R.string.pref_key_select_decimal_format_mode)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DecimalFormatDialog");
        RecyclerView rows = dialog.getView().findViewById(R.id.recycler_view);
        // getChildAt counts laid-out rows, not adapter positions, so this relies on row 1 being on
        // screen and being the FIXED mode.
        View fixed = rows.getChildAt(1);
        fixed.performClick();
        ((SeekBar) fixed.findViewById(R.id.seek_bar)).setProgress(2);

        // Clicking the row selects FIXED, and the test expects seek-bar progress 2 to be saved as
        // precision 3, one more than the bar position.
        Preferences prefs = Preferences.getInstance(activity);
        assertEquals(DisplayMode.FIXED, prefs.getDisplayMode());
        assertEquals(3, prefs.getPrecision(DisplayMode.FIXED));
        // The row's preview follows the change: three decimals give output beginning "1231.123".
        assertTrue(((TextView) fixed.findViewById(R.id.display_output)).getText().toString().startsWith("1231.123"));
    }

    @Test
    public void aboutShowsTheFreeVersionAndOpensTheCredits() {
        SettingsActivity activity = open(SettingsActivity.PAGE_ABOUT);
        // Billing is not purchased by default, so the version text ends with " Free" and the
        // upgrade container is visible.
        assertTrue(((TextView) activity.findViewById(R.id.txt_version)).getText().toString().endsWith(" Free"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_upgrade).getVisibility());
        // Only that the credits button opens some dialog is checked, not what it shows.
        activity.findViewById(R.id.btn_credit).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
