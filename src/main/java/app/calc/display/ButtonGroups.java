/*
 * Groups calculator button view IDs into public static arrays by role: modifier keys, arrow keys,
 * function keys and edit keys. Callers read the arrays directly, and the private constructor keeps
 * the class from being instantiated outside itself.
 */
package app.calc.display;

import com.soltavik.tool.calc.fx580.v2.R;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class ButtonGroups {
    public static final Integer[] modifierButtonIds = {
            R.id.btn_shift, R.id.btn_shift2,
            R.id.btn_alpha, R.id.btn_alpha2};

    public static final Integer[] arrowButtonIds = {
            R.id.btn_up, R.id.btn_down,
            R.id.btn_left, R.id.btn_right};

    public static final Integer[] functionButtonIds = {
            R.id.btn_s_to_d, R.id.btn_hyp,
            R.id.btn_equals, R.id.btn_m_plus,
            R.id.btn_eng, R.id.btn_degree,
            R.id.btn_factor_expr, R.id.btn_fact,
            R.id.btn_simplify, R.id.btn_expand,
            R.id.btn_insert_matrix, R.id.btn_rcl, R.id.btn_calc};

    /**
     * Overlaps the function group: equals, S-to-D, M+ and RCL appear in both arrays, so a button
     * can belong to more than one group.
     */
    public static final Integer[] editButtonIds = {
            R.id.btn_clear, R.id.btn_four, R.id.btn_five, R.id.btn_seven, R.id.btn_two,
            R.id.btn_equals, R.id.btn_s_to_d, R.id.btn_one, R.id.btn_zero, R.id.btn_m_plus,
            R.id.btn_rcl};
    private  InputStreamReader reader;
    private  FileNotFoundException fileError;

    private ButtonGroups() {}

    protected  DataInputStream openInput() {
        return null;
    }
}
