/*
 * Drives the calculator into table mode with real key presses and checks that f(x)=x² over 1 to 3
 * fills the table. The helper enter presses "=" and then polls the prompt and result views
 * together, because the table answers asynchronously and the next prompt appears only after the
 * previous value is taken.
 */
package app.table.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.main.CalcScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableFragmentTest {
    private static String text(CalcScreen screen, int id) {
        return ((TextView) screen.activity.findViewById(id)).getText().toString();
    }

    /** Presses "=" and waits until the prompt or the table changes. */
    private static void enter(CalcScreen screen) throws InterruptedException {
        // The prompt and the result are joined so that a change in either one ends the wait.
        String before = text(screen, R.id.txt_table_prompt) + text(screen, R.id.txt_table_result);
        screen.press(R.id.btn_equals);
        // Waits at most 500 rounds of 10 ms, about five seconds, and then returns even if nothing
        // changed, leaving the next assertion to report it.
        for (int i = 0; i < 500 && before.equals(text(screen, R.id.txt_table_prompt) + text(screen, R.id.txt_table_result)); i++) {
            Thread.sleep(10);
            screen.idle();
        }
    }

    @Test
    public void squaresFromOneToThree() throws InterruptedException {
        // Four presses of the mode key bring the mode line from the starting mode to TABLE.
        CalcScreen screen = new CalcScreen().press(R.id.btn_modes, R.id.btn_modes, R.id.btn_modes, R.id.btn_modes);
        assertEquals("TABLE", text(screen, R.id.txt_mode));
        assertEquals("f(x)=", text(screen, R.id.txt_table_prompt));
        screen.press(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square);
        enter(screen);
        assertEquals("Start?", text(screen, R.id.txt_table_prompt));
        // Start 1, end 3 and step 1 give the rows 1, 2 and 3, whose squares 1, 4 and 9 appear in
        // the tab-separated table below.
        screen.press(R.id.btn_one);
        enter(screen);
        screen.press(R.id.btn_three);
        enter(screen);
        screen.press(R.id.btn_one);
        enter(screen);
        assertEquals("x\tf(x)\n1\t1\n2\t4\n3\t9", text(screen, R.id.txt_table_result));

        // AC on the empty line starts again at f(x)
        screen.press(R.id.btn_clear);
        assertEquals("f(x)=", text(screen, R.id.txt_table_prompt));
    }
}
