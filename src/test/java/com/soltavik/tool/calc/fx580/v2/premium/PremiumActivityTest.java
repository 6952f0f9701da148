/*
 * Checks the premium screen and what a purchase unlocks, driven by the static Billing purchase
 * flag. Feature rows either open their screens or show demos computed in the background, and an
 * unpaid upgrade ends cancelled with a toast. A paid upgrade returns a result code that the
 * calculator accepts, and a purchased state enables the premium pad and extra graph item types.
 * Because the flag is static, it is reset after every test so that no test inherits a purchase.
 */
package com.soltavik.tool.calc.fx580.v2.premium;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.Billing;
import app.graph.ui.GraphFragment;

import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.font.FontActivity;
import com.soltavik.tool.calc.fx580.v2.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.v2.graph.GraphWorkspaceActivity;
import com.soltavik.tool.calc.fx580.v2.main.CalcScreen;
import com.soltavik.tool.calc.fx580.v2.programming.EditorThemeActivity;
import com.soltavik.tool.calc.fx580.v2.programming.ProgrammingActivity;
import com.soltavik.tool.calc.fx580.v2.theme.ThemesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @After
    public void free() {
        Billing.setPurchased(false);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void featuresAreListedAndOpenTheirScreens() {
        PremiumActivity activity = Robolectric.setupActivity(PremiumActivity.class);
        LinearLayout list = activity.findViewById(R.id.recycler_view);
        // The 21 feature rows are added directly to a LinearLayout, and the first is remove-ads.
        assertEquals(21, list.getChildCount());
        assertEquals(activity.getString(R.string.pro_feature_remove_ads), text(list.getChildAt(0), R.id.txt_title));
        List<String> opened = new ArrayList<>();
        // Every row is clicked in order and only rows that start an activity are recorded, so the
        // expected list follows row order and rows without a screen leave no entry.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) opened.add(started.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(ThemesActivity.class.getName(), FontActivity.class.getName(),
                ProgrammingActivity.class.getName(), EditorThemeActivity.class.getName(),
                GraphActivity.class.getName()), opened);
    }

    @Test
    public void anEvaluatorRowShowsItsComputedDemo() throws InterruptedException {
        PremiumActivity activity = Robolectric.setupActivity(PremiumActivity.class);
        LinearLayout list = activity.findViewById(R.id.recycler_view);
        // Rows 9, 12 and 16 hold the derivative, expand and logic demos.
        View derivative = list.getChildAt(9);
        View expand = list.getChildAt(12);
        View logic = list.getChildAt(16);
        // The demos are computed off the main thread, so this polls up to 600 times at 50 ms,
        // about thirty seconds, until all three descriptions contain "=". Each round idles the
        // looper so posted results reach the rows.
        for (int i = 0; i < 600 && !(text(derivative, R.id.txt_description).contains("=")
                && text(expand, R.id.txt_description).contains("=")
                && text(logic, R.id.txt_description).contains("=")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Derivative((x^2+3)/(3*x+2),x)\n= (-3*(3+x^2))/(2+3*x)^2+(2*x)/(2+3*x)",
                text(derivative, R.id.txt_description));
        assertEquals("(x+y)(x+2y)(3x+4y+5)\n= 5*x^2+3*x^3+15*x*y+13*x^2*y+10*y^2+18*x*y^2+8*y^3",
                text(expand, R.id.txt_description));
        // a True/False answer is a result, not an unknown variable
        assertEquals("PrimeQ(22)\n= False", text(logic, R.id.txt_description));
    }

    @Test
    public void upgradeEndsUnpaidWithAMessage() {
        PremiumActivity activity = Robolectric.setupActivity(PremiumActivity.class);
        // With no purchase, the upgrade shows PURCHASE_UNAVAILABLE, leaves RESULT_CANCELED and
        // grants none of the premium flags, while isThemeEnabled stays true.
        activity.findViewById(R.id.btn_upgrade).performClick();
        assertEquals(Billing.PURCHASE_UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(ThemeUtils.isPremiumUser(activity) || ThemeUtils.isUnlocked(activity)
                || ThemeUtils.hasEditorSupport(activity) || ThemeUtils.isThemed(activity));
        assertTrue(ThemeUtils.isThemeEnabled(activity));
    }

    @Test
    public void anOwnedPurchaseComesBackToTheCalculatorAsPremium() throws Exception {
        // The small upgrade button on the calculator starts PremiumActivity; that intent is reused
        // to build it and later to deliver its result.
        CalcScreen screen = new CalcScreen().press(R.id.btn_upgrade_small);
        Intent started = shadowOf(screen.activity).getNextStartedActivity();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, started).setup().get();
        // The purchase flag is set only after the premium screen starts, so it is first seen when
        // the upgrade button is pressed.
        Billing.setPurchased(true);
        premium.findViewById(R.id.btn_upgrade).performClick();
        // A completed purchase finishes with result code 31201, which is then handed to the
        // calculator as if the premium screen had returned.
        assertEquals(31201, shadowOf(premium).getResultCode());
        shadowOf(screen.activity).receiveResult(started, 31201, null);
        screen.idle();
        ArrayList<View> notices = new ArrayList<>();
        // Searches the calculator's whole view tree for the locked-pad notice; none may remain
        // once the premium result is processed.
        screen.controller.get().getWindow().getDecorView().findViewsWithText(notices,
                premium.getString(R.string.locked_premium_pad), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(notices.isEmpty());
    }

    @Test
    public void purchasedOpensThePremiumPadAndMoreGraphItems() throws Exception {
        // The flag is set before the calculator starts, so the factorial key is enabled from the
        // outset and pressing it writes input.
        Billing.setPurchased(true);
        CalcScreen screen = new CalcScreen().press(R.id.btn_fact);
        assertTrue(screen.activity.findViewById(R.id.btn_fact).isEnabled());
        assertFalse(screen.input().isEmpty());

        // A graph document with one function and one point is written to the app's files and
        // passed to the workspace by path.
        File file = new File(screen.activity.getFilesDir(), "list.xml");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("<graph><cartesian function=\"x\" color=\"-65536\"/>"
                    + "<point x=\"1\" y=\"1\" color=\"-16776961\"/></graph>").getBytes(StandardCharsets.UTF_8));
        }
        GraphWorkspaceActivity graph = Robolectric.buildActivity(GraphWorkspaceActivity.class,
                new Intent().putExtra(GraphFragment.DOCUMENT_FILE_KEY, file.getAbsolutePath())).setup().get();
        graph.findViewById(R.id.btn_add).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing the first type from the add dialog adds one item, so the two items from the
        // file become three.
        types.performItemClick(null, 0, 0);
        assertEquals(3, ((RecyclerView) graph.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
