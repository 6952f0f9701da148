/*
 * Checks that a matrix typed in matrix mode is later used by compute mode, which squares it.
 */
package app.calc.matrix;

import static com.soltavik.tool.calc.fx580.v2.R.id.*;
import static org.junit.Assert.assertEquals;

import com.soltavik.tool.calc.fx580.v2.main.CalcScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixDisplayControllerTest {

    @Test
    public void matrixModeEditsMatAWhichSquaresInComputeMode() throws InterruptedException {
        CalcScreen screen = new CalcScreen().press(btn_modes, btn_modes, btn_modes, btn_modes, btn_modes,
                btn_one, btn_equals, btn_two, btn_equals, btn_equals, btn_three, btn_equals, btn_four, btn_equals);
        // One more mode press leaves matrix entry, and MatA is inserted twice and multiplied.
        screen.press(btn_modes, btn_insert_matrix, btn_multiply, btn_insert_matrix, btn_equals);
        assertEquals("MatA[3×3]×MatA[3×3]", screen.input());
        // The second = skipped a cell, so the cells are 1,2,0 / 3,4,0 / 0,0,0; squaring gives
        // 1·1+2·3 = 7, 1·2+2·4 = 10, 3·1+4·3 = 15, 3·2+4·4 = 22, and the zero row and column stay
        // zero.
        assertEquals("{{7,10,0},{15,22,0},{0,0,0}}", screen.output());
    }
}
