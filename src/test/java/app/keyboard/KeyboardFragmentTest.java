/*
 * Robolectric tests that drive the calculator through CalcScreen, pressing keys by id and reading
 * back the input and output lines. They cover evaluation, editing, pasting, Ans and memory,
 * history, the functions dialog, engineering prefixes, complex mode and a locked pad. Dialogs and
 * popups are reached through Robolectric's latest-dialog and latest-popup shadows. screen.idle()
 * is called after clicks so queued work runs before the checks.
 */
package app.keyboard;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.calc.dialog.FunctionsDialog;
import app.settings.Preferences;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.history.HistoryActivity;
import com.soltavik.tool.calc.fx580.v2.main.CalcScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static com.soltavik.tool.calc.fx580.v2.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardFragmentTest {

    @Test
    public void typesAndEvaluates() throws Exception {
        // Multiplication binds first, so 2+3×4 gives 14; the input shows the × sign.
        CalcScreen screen = new CalcScreen().press(btn_two, btn_add, btn_three, btn_multiply, btn_four, btn_equals);
        assertEquals("2+3×4", screen.input());
        assertEquals("14", screen.output());
        // the first "=" explains the result formats once
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the help dialog stores the first-press flag as false; it is read back with a
        // default of true, so a missing value would fail the check.
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screen.idle();
        assertFalse(Preferences.getInstance(screen.activity).getBoolean(BaseKeyboardFragment.FIRST_CLICK_EQUAL_KEY, true));
    }

    @Test
    public void pastesFromTheBroadcast() throws Exception {
        CalcScreen screen = new CalcScreen();
        ClipboardManager clipboard = (ClipboardManager) screen.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The paste broadcast takes its text from the primary clip, so the clip is set first.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "1+2"));
        // setPackage limits the broadcast to this app's receivers.
        screen.activity.sendBroadcast(new Intent(BaseKeyboardFragment.PASTE_ACTION).setPackage(screen.activity.getPackageName()));
        screen.idle();
        assertEquals("1+2", screen.input());
        // Takes the activity through pause, stop and destroy before the test ends.
        screen.controller.pause().stop().destroy();
    }

    @Test
    public void sineInDegreesThenDecimal() throws Exception {
        // sin(30) is 1/2 in degrees, shown as an exact fraction until s_to_d turns it into 0.5.
        CalcScreen screen = new CalcScreen().press(btn_sin, btn_three, btn_zero, btn_closed_parentheses, btn_equals);
        assertEquals("1/2", screen.output());
        screen.press(btn_s_to_d);
        assertEquals("0.5", screen.output());
    }

    @Test
    public void editsInTheMiddleAndClears() throws Exception {
        // Typing 123, moving the cursor left to before 3, deleting the 2 and typing 4 there gives
        // 143.
        CalcScreen screen = new CalcScreen().press(btn_one, btn_two, btn_three, btn_left, btn_delete, btn_four);
        assertEquals("143", screen.input());
        screen.press(btn_equals, btn_clear);
        assertEquals("", screen.input());
        assertEquals("", screen.output());
    }

    @Test
    public void divisionByZeroShowsError() throws Exception {
        CalcScreen screen = new CalcScreen().press(btn_one, btn_divied, btn_zero, btn_equals);
        assertEquals(screen.activity.getString(R.string.message_math_error), screen.output());
    }

    @Test
    public void ansAndMemoryCarryValues() throws Exception {
        // 2+3 gives 5; an operator typed right after = starts from Ans, so Ans×2 gives 10.
        CalcScreen screen = new CalcScreen().press(btn_two, btn_add, btn_three, btn_equals,
                btn_multiply, btn_two, btn_equals);
        assertEquals("Ans×2", screen.input());
        assertEquals("10", screen.output());
        // M+ adds 10 to memory and clear empties the line. RCL then M+ inserts M, so M+1 gives 11.
        screen.press(btn_m_plus, btn_clear, btn_rcl, btn_m_plus, btn_add, btn_one, btn_equals);
        assertEquals("M+1", screen.input());
        assertEquals("11", screen.output());
    }

    @Test
    public void historyListsAndBringsBack() throws Exception {
        CalcScreen screen = new CalcScreen().press(btn_seven, btn_subtract, btn_two, btn_equals,
                btn_shift, btn_ans);
        // Shift then Ans starts HistoryActivity.
        Intent started = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
        ListView list = history.findViewById(R.id.list_history);
        // History rows read input = output, using the same minus sign the input shows.
        assertEquals("7−2 = 5", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        // Hands the history result back to the calculator, which puts the chosen input back on the
        // line.
        shadowOf(screen.activity).receiveResult(started, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        assertEquals("7−2", screen.input());
    }

    @Test
    public void functionsDialogShowsHelpAndInserts() throws Exception {
        CalcScreen screen = new CalcScreen().press(btn_calc);
        FunctionsDialog dialog = (FunctionsDialog) screen.activity.getSupportFragmentManager()
                .findFragmentByTag("FunctionsDialog");
        RecyclerView rows = dialog.getView().findViewById(R.id.recycler_view);
        // A RecyclerView creates its rows only during layout, so it is measured and laid out by
        // hand.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView first = rows.getChildAt(0).findViewById(R.id.txt_name);
        assertEquals("Abs", first.getText().toString());
        // A long press flips to the flipper's second page; a short press then inserts the function
        // and its open parenthesis.
        first.performLongClick();
        assertEquals(1, ((ViewFlipper) dialog.getView().findViewById(R.id.view_flipper)).getDisplayedChild());
        first.performClick();
        screen.idle();
        assertEquals("Abs(", screen.input());
    }

    @Test
    public void engineeringPrefixIsEvaluated() throws Exception {
        CalcScreen screen = new CalcScreen().press(btn_two, btn_eng);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem kilo = null;
        // Finds the k item by title, so the menu order does not matter.
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals("k")) kilo = menu.getMenu().getItem(i);
        }
        // Calls the popup's listener directly, as a tap on the item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(kilo);
        screen.press(btn_equals);
        assertEquals("2k", screen.input());
        // 2k is 2×10³, shown with the comma group separator.
        assertEquals("2,000", screen.output());
    }

    @Test
    public void complexModeSquaresOnePlusI() throws Exception {
        // After btn_modes this key sequence builds a complex square; (1+i)² is 1+2i−1, leaving
        // only 2i.
        CalcScreen screen = new CalcScreen().press(btn_modes, btn_open_parentheses, btn_one, btn_add,
                btn_eng, btn_closed_parentheses, btn_square, btn_equals);
        assertEquals("2i", screen.output());
    }

    @Test
    public void premiumPadStaysLocked() throws Exception {
        CalcScreen screen = new CalcScreen().press(btn_fact);
        // The factorial key adds nothing while the pad is locked.
        assertEquals("", screen.input());
        View pad = screen.activity.findViewById(R.id.pad_right);
        // Tapping the locked pad shows a dialog; confirming it leaves the factorial key disabled.
        pad.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screen.idle();
        assertFalse(screen.activity.findViewById(R.id.btn_fact).isEnabled());
    }
}
