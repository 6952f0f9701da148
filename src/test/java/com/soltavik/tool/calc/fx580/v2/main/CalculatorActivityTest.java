/*
 * Tests the calculator's main screen through CalcScreen: the status bar, the display's cursor and
 * zoom, and the popup of alternative result formats. It also covers the separators from the format
 * settings, the buttons that start other screens, and the cursor after recreation. Where a screen
 * must start with certain preferences, they are written first and a new CalcScreen is built
 * afterwards.
 */
package com.soltavik.tool.calc.fx580.v2.main;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.calc.display.fragment.ComputeDisplayFragment;
import app.core.callback.DisplayView;
import app.data.model.ExpressionList;
import app.engine.expr.node.Nodes;
import app.engine.functions.format.DisplayMode;
import app.settings.Preferences;
import app.ui.display.InputDisplayView;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.formulas.FormulasActivity;
import com.soltavik.tool.calc.fx580.v2.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private static String text(CalculatorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsWithComputeDisplayAndStatusBar() {
        // Fixed display mode is stored before the activity starts, so the decimal-format field
        // shows the label for FIXED.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).setDisplayMode(DisplayMode.FIXED);
        CalculatorActivity activity = new CalcScreen().activity;
        assertTrue(activity.findFragment("ComputeDisplayFragment") instanceof ComputeDisplayFragment);
        assertEquals(activity.getString(R.string.fix), text(activity, R.id.txt_decimal_format));
        assertEquals("DEG", text(activity, R.id.txt_angle_mode));
        assertTrue(text(activity, R.id.txt_mode).length() > 0);
        assertTrue(text(activity, R.id.txt_output_type).length() > 0);
    }

    @Test
    public void expressionShowsWithCursorThatMovesAndZooms() {
        CalcScreen screen = new CalcScreen();
        DisplayView display = screen.activity.getDisplayController().getDisplay();
        // Three nodes make the expression 2+3; cursor index 3 is its end, and one move left gives
        // 2, between "+" and "3".
        display.setExpression(new ExpressionList(Nodes.fromString("2"), Nodes.fromString("+"), Nodes.fromString("3")));
        display.setCursorIndex(3);
        display.moveCursorLeft();
        assertEquals("2+3", screen.input());
        assertEquals(2, display.getCursorIndex());
        // After a move up, a move left lands on 3, the end of the three-node expression.
        display.moveCursorUp();
        display.moveCursorLeft();
        assertEquals(3, display.getCursorIndex());

        InputDisplayView input = display.getInputDisplay();
        float size = input.getTextSize();
        screen.activity.findViewById(R.id.btn_zoom_in).performClick();
        assertTrue(input.getTextSize() > size);
        // Forty zoom-out clicks run the size down to its floor; the floor stays positive and
        // zoom-in still works from there.
        for (int i = 0; i < 40; i++) screen.activity.findViewById(R.id.btn_zoom_out).performClick();
        float smallest = input.getTextSize();
        assertTrue(smallest > 0);
        screen.activity.findViewById(R.id.btn_zoom_in).performClick();
        assertTrue(input.getTextSize() > smallest);
    }

    @Test
    public void resultTapOpensFormatPopup() throws Exception {
        // 1 ÷ 4 is kept as the fraction 1/4, and tapping the output offers 0.25 as the first
        // format in the popup.
        CalcScreen screen = new CalcScreen().press(R.id.btn_one, R.id.btn_divied, R.id.btn_four, R.id.btn_equals);
        assertEquals("1/4", screen.output());
        screen.activity.findViewById(R.id.display_output).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.view.ViewGroup formats = (android.view.ViewGroup) popup.getContentView();
        assertEquals("0.25", ((TextView) formats.getChildAt(0)).getText().toString());
        formats.getChildAt(0).performClick();
        screen.idle();
        assertEquals("0.25", screen.output());
    }

    @Test
    public void resultsShowTheFormatPageSeparators() throws Exception {
        CalcScreen screen = new CalcScreen().press(R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_equals);
        // Seven digits show as 1,234,567 with the default separators.
        assertEquals("1,234,567", screen.output());
        // comma as the decimal point, stored as the Format page stores it (integer groups become points)
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        // A new CalcScreen is built after these writes so that the screen starts with the changed
        // separators.
        prefs.putValue(screen.activity.getString(R.string.key_pref_decimal_separator), "1");
        prefs.putValue(screen.activity.getString(R.string.key_pref_thousand_separator), "1");
        // btn_s_to_d switches 1/8 to its decimal form 0.125, shown as 0,125 with the comma.
        screen = new CalcScreen().press(R.id.btn_one, R.id.btn_divied, R.id.btn_eight, R.id.btn_equals, R.id.btn_s_to_d);
        assertEquals("0,125", screen.output());
        // Ans×8000 is 0.125 × 8000 = 1000, grouped with a point as 1.000.
        screen.press(R.id.btn_multiply, R.id.btn_eight, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals);
        assertEquals("Ans×8000", screen.input());
        assertEquals("1.000", screen.output());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        CalculatorActivity activity = new CalcScreen().activity;
        activity.findViewById(R.id.btn_setting).performClick();
        // Each click starts one activity, and getNextStartedActivity removes them in order, so
        // each one is read right after its click.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_math_formulas).performClick();
        Intent formulas = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormulasActivity.class.getName(), formulas.getComponent().getClassName());
        activity.findViewById(R.id.btn_upgrade_small).performClick();
        assertEquals("com.soltavik.tool.calc.fx580.v2.premium.PremiumActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The captured formulas intent starts the formulas screen itself, whose text must mention
        // sin.
        FormulasActivity screen = Robolectric.buildActivity(FormulasActivity.class, formulas).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.txt_formulas)).getText().toString().contains("sin"));
    }

    @Test
    public void cursorSurvivesRotation() throws Exception {
        // Three digits then one step left leave the cursor at index 2, before the "3".
        CalcScreen screen = new CalcScreen().press(R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_left);
        // recreate destroys and rebuilds the activity as a rotation would; the new instance must
        // be read back from the controller, and an idle lets the restored state reach the display.
        screen.controller.recreate();
        screen.activity = screen.controller.get();
        screen.idle();
        assertEquals("123", screen.input());
        assertEquals(2, screen.activity.getDisplayController().getDisplay().getCursorIndex());
    }
}
