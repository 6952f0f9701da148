/*
 * Robolectric tests of the app theme picker. A list row is chosen and the apply button pressed,
 * then the tests check whether the choice was saved (ThemeUtil.getThemeName) and whether a later
 * screen uses it. Row 1 is a free theme. Row 2 needs Billing's static purchased flag, which the
 * @After method clears so it does not carry into other tests.
 */
package com.soltavik.tool.calc.fx580.v2.theme;

import android.app.Activity;
import android.content.res.TypedArray;
import android.widget.ListView;

import app.billing.Billing;
import app.core.text.ThemeUtil;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {

    @After
    public void free() {
        Billing.setPurchased(false);
    }

    private static ThemesActivity chooseAndApply(int index) {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.list_styles)).performItemClick(null, index, index);
        activity.findViewById(R.id.btn_apply).performClick();
        return activity;
    }

    @Test
    public void freeThemeAppliesToTheNextScreen() {
        ThemesActivity activity = chooseAndApply(1);
        // A free theme finishes the picker with RESULT_OK and saves the name "Dark".
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Dark", ThemeUtil.getThemeName(activity));

        // A new activity must pick up the saved theme as it is created. Its colorPrimary must
        // resolve to 0xFF37474F, which fails if the theme was applied only to the picker itself.
        Activity next = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TypedArray a = next.getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        assertEquals(0xFF37474F, a.getColor(0, 0));
        a.recycle();
    }

    @Test
    public void premiumThemeAsksForTheUpgradeUntilBought() {
        ThemesActivity activity = chooseAndApply(2);
        // Without premium, pressing apply opens the upgrade dialog and the saved theme stays
        // "Default".
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("Default", ThemeUtil.getThemeName(activity));

        // After the purchase, a fresh picker applies the same row and saves "Amoled".
        Billing.setPurchased(true);
        assertEquals("Amoled", ThemeUtil.getThemeName(chooseAndApply(2)));
    }
}
