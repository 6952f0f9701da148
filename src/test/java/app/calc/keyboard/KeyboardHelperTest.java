/*
 * Robolectric tests that drive the calculator screen by pressing button ids in order and then
 * check the visible input, output and dialogs. Each test builds a fresh CalcScreen and reads views
 * by id afterwards. One test turns premium on, so the unpaid hook clears the purchase flag after
 * every test to keep that setting from reaching the others.
 */
package app.calc.keyboard;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.main.CalcScreen;

import app.billing.Billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.soltavik.tool.calc.fx580.v2.R.id.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHelperTest {

    @Test
    public void rclListsTheStoredVariableAndALongPressResetsIt() throws Exception {
        // After 2 =, the key chain ends with a dialog that lists the stored variables, with A
        // holding 2 in its first row.
        CalcScreen screen = new CalcScreen().press(btn_two, btn_equals, btn_shift, btn_rcl, btn_neg, btn_rcl);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        // The RecyclerView has no child rows until it is measured and laid out, so without these
        // two calls getChildAt(0) would find nothing.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView a = rows.getChildAt(0).findViewById(R.id.value);
        assertEquals("A=2", a.getText().toString());
        // A long press clears the stored value and leaves nothing after "=".
        a.performLongClick();
        assertEquals("A=", a.getText().toString());
        dialog.dismiss();
        // Recalling A after the reset evaluates to 0, which shows the long press cleared the
        // variable itself and not only the row text.
        screen.press(btn_neg, btn_equals);
        assertEquals("A", screen.input());
        assertEquals("0", screen.output());
    }

    @Test
    public void baseNHexFFAnd0FGivesF() throws Exception {
        // Two presses of the mode key reach BASE mode.
        CalcScreen screen = new CalcScreen().press(btn_modes, btn_modes);
        assertEquals("BASE", ((TextView) screen.activity.findViewById(R.id.txt_mode)).getText().toString());
        screen.press(btn_alpha, btn_tan, btn_alpha, btn_tan, btn_shift, btn_multiply,
                btn_zero, btn_alpha, btn_tan, btn_equals);
        assertEquals("F", screen.output());
        // The second expression lacks its right operand, so the output must become Math ERROR and
        // not keep the previous F.
        screen.press(btn_alpha, btn_tan, btn_shift, btn_multiply, btn_equals);
        assertEquals("Math ERROR", screen.output());
    }

    @After
    public void unpaid() {
        Billing.setPurchased(false);
    }

    @Test
    public void bracketAfterAFunctionKeyIsKept() throws Exception {
        // The function key supplies its own opening bracket, so the two closers balance √((2+2));
        // keeping the typed bracket gives √4 = 2.
        CalcScreen screen = new CalcScreen().press(btn_sqrt, btn_open_parentheses, btn_two, btn_add, btn_two, btn_closed_parentheses, btn_closed_parentheses, btn_equals);
        assertEquals("2", screen.output());
    }

    @Test
    public void premiumFactorsXAndGivesEachCalculationItsRow() throws Exception {
        // Premium is needed for factoring; unpaid resets the flag once the test ends.
        Billing.setPurchased(true);
        CalcScreen screen = new CalcScreen().press(btn_one, btn_equals, btn_factor_expr, btn_alpha,
                btn_closed_parentheses, btn_square, btn_subtract, btn_one, btn_closed_parentheses, btn_equals);
        ViewGroup rows = screen.activity.findViewById(R.id.list_display_view);
        // Each = adds its own row: the plain 1, then x²−1 factored as (-1+x)×(1+x).
        assertEquals(2, rows.getChildCount());
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(display_output)).getText().toString());
        assertEquals("(-1+x)×(1+x)", ((TextView) rows.getChildAt(1).findViewById(display_output)).getText().toString());
    }
}
