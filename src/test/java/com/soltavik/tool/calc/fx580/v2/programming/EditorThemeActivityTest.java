/*
 * Robolectric tests that picking the second row of the editor-theme list depends on the premium
 * state. On the free tier an upgrade dialog opens and nothing changes; when purchased, the theme
 * is stored and the screen reports RESULT_OK. Billing.setPurchased sets a static flag that
 * outlives a test, so tearDown clears it after each one to keep later tests on the free tier.
 */
package com.soltavik.tool.calc.fx580.v2.programming;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.jecelyin.editor.v2.EditorPreferences;
import com.soltavik.tool.calc.fx580.v2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorThemeActivityTest {

    @After
    public void tearDown() {
        Billing.setPurchased(false);
    }

    private static EditorThemeActivity pickSecondTheme() {
        EditorThemeActivity activity = Robolectric.setupActivity(EditorThemeActivity.class);
        // The list is the root view of the fragment placed in R.id.content, so this cast holds
        // only while that fragment's view is a ListView.
        ListView list = (ListView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content).getView();
        // Position 1 is the second row, which the premium test expects to be "dark". A null view
        // is enough because performItemClick hands the position to the list's item-click listener,
        // as a tap would.
        list.performItemClick(null, 1, 1);
        return activity;
    }

    @Test
    public void applyingAThemeAsksForTheUpgradeOnTheFreeTier() {
        EditorThemeActivity activity = pickSecondTheme();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The declined pick leaves the stored theme at "default" and the result code at
        // RESULT_CANCELED, the value an activity starts with.
        assertEquals("default", EditorPreferences.getInstance(activity).getEditorTheme().getName());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void premiumAppliesTheTheme() {
        Billing.setPurchased(true);
        EditorThemeActivity activity = pickSecondTheme();
        // Robolectric clears its dialog record between tests, so null here means this pick opened
        // no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("dark", EditorPreferences.getInstance(activity).getEditorTheme().getName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
