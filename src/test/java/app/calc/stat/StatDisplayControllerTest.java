/*
 * Drives STAT mode from the keyboard and reads the summary text view, which the text helper
 * fetches from any TextView id. Data entered with = is summarised at once, with no separate
 * compute step.
 */
package app.calc.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.main.CalcScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatDisplayControllerTest {
    private static String text(CalcScreen screen, int id) {
        return ((TextView) screen.activity.findViewById(id)).getText().toString();
    }

    @Test
    public void singleDataGivesMeanAndPairedDataGivesRegression() throws InterruptedException {
        // Three mode presses reach STAT, which the mode label confirms.
        CalcScreen screen = new CalcScreen().press(R.id.btn_modes, R.id.btn_modes, R.id.btn_modes);
        assertEquals("STAT", text(screen, R.id.txt_mode));
        screen.press(R.id.btn_one, R.id.btn_equals, R.id.btn_two, R.id.btn_equals,
                R.id.btn_three, R.id.btn_equals, R.id.btn_four, R.id.btn_equals);
        // For 1,2,3,4: n = 4, the mean is (1+2+3+4)/4 = 2.5, and Q1 is the median of the lower
        // half 1,2, which is 1.5.
        String stats = text(screen, R.id.txt_stat_result);
        assertTrue(stats, stats.contains("n (Number of items) = 4\n"));
        assertTrue(stats, stats.contains("Mean_x (Mean of x) = 2.5\n"));
        assertTrue(stats, stats.contains("Q1 = 1.5\n"));

        // y = 1 + 2x
        screen.press(R.id.btn_stat_type, R.id.btn_one, R.id.btn_equals, R.id.btn_three, R.id.btn_equals,
                R.id.btn_two, R.id.btn_equals, R.id.btn_five, R.id.btn_equals,
                R.id.btn_three, R.id.btn_equals, R.id.btn_seven, R.id.btn_equals);
        // After the stat-type key, entries are read as pairs; (1,3), (2,5) and (3,7) all lie on
        // that line, so A = 1, B = 2 and r is exactly 1.
        stats = text(screen, R.id.txt_stat_result);
        assertTrue(stats, stats.contains("A Coefficient = 1\n"));
        assertTrue(stats, stats.contains("B Coefficient = 2\n"));
        assertTrue(stats, stats.contains("r Correlation = 1\n"));
    }

    @Test
    public void aBadCellShowsMathErrorUntilTheNextEntry() throws InterruptedException {
        // The cell "1+" is incomplete, so evaluating it shows Math ERROR.
        CalcScreen screen = new CalcScreen().press(R.id.btn_modes, R.id.btn_modes, R.id.btn_modes,
                R.id.btn_one, R.id.btn_add, R.id.btn_equals);
        assertEquals("Math ERROR", screen.output());
        // Deleting and pressing = again clears the error, so it only lasts until the next entry.
        screen.press(R.id.btn_delete, R.id.btn_equals);
        assertEquals("", screen.output());
    }
}
