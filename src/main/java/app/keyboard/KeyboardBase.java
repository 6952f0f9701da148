/*
 * The base for the key handlers of one calculator mode. attach must run first: it stores the
 * screen and calculator and resets, and every other method reads those fields, so earlier calls
 * hit null. The typed line lives in inputs, which refreshDisplay hands to the screen with the
 * cursor at its end. The on methods are hooks that a mode overrides, and their boolean results go
 * back to the caller.
 */
package app.keyboard;

import android.content.Context;
import android.view.View;

import app.calc.task.CalculationTask;
import app.core.mode.CacheConfig;
import app.core.mode.CalcModes;
import app.data.model.ExpressionList;
import app.display.DisplayState;
import app.expr.token.StringToken;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * The keys of a calculator mode that asks for its inputs on a screen (V) and works them out with
 * a calculator (P). The typed line is kept in {@link #inputs}.
 */
public abstract class KeyboardBase<V extends KeyboardBase.Screen, P extends KeyboardBase.Model> {
    protected P calculator;
    protected V screen;
    /**
     * The list is final so the screen keeps getting the same object; setInput and clearInput
     * change its contents instead of replacing it.
     */
    protected final ExpressionList inputs = new ExpressionList();
    private DisplayState displayState = DisplayState.NORMAL;

    /**
     * The screen as the keys see it.
     */
    public interface Screen {
        void setExpression(ExpressionList expression);

        void setCursorPosition(int index);

        void updateDisplay();

        boolean isBusy();

        void showError(String message);

        void showResult(ExpressionList result);

        Context getContext();
    }

    /**
     * The calculator as the keys see it.
     */
    public interface Model {
        State getState();
    }

    /**
     * The options of the mode.
     */
    public interface State {
        boolean isGxEnabled();
    }

    /**
     * A display controller whose mode has keys of its own: "=" and AC go to them.
     */
    public interface Host {
        KeyboardBase<?, ?> getModeKeyboard();
    }

    public void attach(V screen, P calculator) {
        this.screen = screen;
        this.calculator = calculator;
        // onReset runs only after both fields are set, because clearInput uses the screen.
        onReset();
    }

    public State getState() {
        return calculator.getState();
    }

    public void refreshDisplay() {
        screen.setExpression(inputs);
        // The cursor goes after the last token, so an empty line puts it at 0.
        screen.setCursorPosition(inputs.size());
        screen.updateDisplay();
    }

    public void setInput(ExpressionList input) {
        // This does not redraw; call refreshDisplay afterwards to show the new line.
        inputs.set(new ExpressionList(input));
    }

    public void clearInput() {
        inputs.clear();
        screen.showResult(new ExpressionList()); // an error shown before goes
        refreshDisplay();
    }

    public boolean isBusy() {
        return screen.isBusy();
    }

    public void onInvalid() {
        // The message names the mode from getMode, which is COMPUTE unless a subclass overrides
        // it.
        screen.showError("Key not available in " + getMode());
    }

    public void showError(Exception e) {
        // the display writes no error itself: "Math ERROR" is shown as the result, as in COMPUTE
        screen.showResult(new ExpressionList(new StringToken(screen.getContext().getString(R.string.message_math_error))));
        screen.showError(e.getMessage());
    }

    public void setDisplayState(DisplayState state) {
        this.displayState = state;
    }

    public DisplayState getDisplayState() {
        return displayState;
    }

    public boolean onToggle() {
        return false;
    }

    /**
     * The single clear keys empty the line and return false, while onClearAll also resets the
     * display state and returns true.
     */
    public boolean onClearPressed() {
        clearInput();
        return false;
    }

    public void onClearRequested() {
        clearInput();
    }

    public boolean onClearCommand() {
        clearInput();
        return false;
    }

    public boolean onViewClick(View view) {
        return false;
    }

    public abstract boolean onEvaluate(CalculationTask.Callback... listener);

    protected CacheConfig getMode() {
        return CalcModes.COMPUTE;
    }

    public boolean onClearAll() {
        clearInput();
        // This returns the display state to NORMAL, as after attach.
        setDisplayState(DisplayState.NORMAL);
        return true;
    }

    public void onRefresh() {
    }

    /**
     * attach calls this. An override should call it to keep the empty line and the NORMAL state.
     */
    protected void onReset() {
        clearInput();
        setDisplayState(DisplayState.NORMAL);
    }
}
