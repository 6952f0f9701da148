/*
 * Checks the font picker. Choosing a list item and pressing apply either saves a free font and
 * finishes, or, for a premium font, opens an upgrade dialog. Its purchase attempt then fails with
 * a toast and leaves the default font stored. A last test confirms that a freshly started
 * calculator draws its input display with the saved font asset.
 */
package com.soltavik.tool.calc.fx580.v2.font;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.Billing;
import app.settings.Preferences;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.main.CalcScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    private static FontActivity chooseAndApply(int index) {
        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.list_styles)).performItemClick(null, index, index);
        activity.findViewById(R.id.btn_apply).performClick();
        return activity;
    }

    @Test
    public void freeFontApplies() {
        // Item 1 is the free font Arvo.
        FontActivity activity = chooseAndApply(1);
        assertTrue(activity.isFinishing());
        assertEquals("Arvo", new Preferences(activity).getFontName().toString());
    }

    @Test
    public void premiumFontAsksForTheUpgradeWhichFailsCleanly() {
        // Item 3 is a premium font, so apply shows the upgrade dialog instead of saving.
        FontActivity activity = chooseAndApply(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failed purchase is reported through the main looper, so it is idled before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Billing.PURCHASE_UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertEquals(Preferences.DEFAULT_FONT, new Preferences(activity).getFontName().toString());
    }

    @Test
    public void theChosenFontDrawsTheCalculatorDisplay() {
        FontActivity font = chooseAndApply(1);
        // The calculator starts after the font is saved, so it picks up the new preference when it
        // is created.
        TextView input = new CalcScreen().activity.findViewById(R.id.display_input);
        assertEquals(Typeface.createFromAsset(font.getAssets(), "fonts/Arvo.ttf"), input.getTypeface());
    }
}
