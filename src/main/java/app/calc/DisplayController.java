/*
 * Owns one calculator screen's display and keyboard and acts as the display's CalcController. It
 * serves the keyboard, the preference-based format options, the popup's chosen result format and
 * the settings screen.
 */
package app.calc;

import android.content.Intent;

import app.core.callback.CalcController;
import app.core.callback.DisplayView;
import app.core.callback.KeyboardCallback;
import app.engine.functions.result.FormatResult;
import app.settings.Preferences;
import com.soltavik.tool.calc.fx580.v2.settings.SettingsActivity;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;

/**
 * Joins the calculator screen, its display and its keyboard.
 */
public class DisplayController implements CalcController {
    private final CalculatorActivity activity;
    private final DisplayView display;
    private final KeyboardCallback keyboard;

    /**
     * The display is given this controller before the constructor returns, so it can call back
     * into it from then on.
     */
    public DisplayController(CalculatorActivity activity, DisplayView display, KeyboardCallback keyboard) {
        this.activity = activity;
        this.display = display;
        this.keyboard = keyboard;
        display.setController(this);
    }

    public DisplayView getDisplay() {
        return display;
    }

    @Override
    public KeyboardCallback getKeyboard() {
        return keyboard;
    }

    /**
     * Results are shown in the display mode and precision of the preferences.
     */
    @Override
    public Preferences getFormatOptions() {
        // The preferences are looked up on every call, so a changed setting applies to the next
        // result shown.
        return Preferences.getInstance(activity);
    }

    /**
     * Shows the result in the format chosen on the result popup; the last result stays the one
     * evaluated, so the popup offers its formats again.
     */
    @Override
    public void handleFormatResult(FormatResult result) {
        display.showFormattedResult(result);
    }

    @Override
    public void openSettings() {
        // The settings screen is started from the calculator activity, so closing it returns
        // there.
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
