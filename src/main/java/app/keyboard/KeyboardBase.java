package app.keyboard;

import android.view.View;

import app.calc.task.CalculationTask;
import app.core.mode.CacheConfig;
import app.core.mode.CalcModes;
import app.data.model.ExpressionList;
import app.display.DisplayState;

/**
 * The keys of a calculator mode that asks for its inputs on a screen (V) and works them out with
 * a calculator (P). The typed line is kept in {@link #inputs}.
 */
public abstract class KeyboardBase<V extends KeyboardBase.Screen, P extends KeyboardBase.Model> {
    protected P calculator;
    protected V screen;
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
        onReset();
    }

    public State getState() {
        return calculator.getState();
    }

    public void refreshDisplay() {
        screen.setExpression(inputs);
        screen.setCursorPosition(inputs.size());
        screen.updateDisplay();
    }

    public void setInput(ExpressionList input) {
        inputs.set(new ExpressionList(input));
    }

    public void clearInput() {
        inputs.clear();
        refreshDisplay();
    }

    public boolean isBusy() {
        return screen.isBusy();
    }

    public void onInvalid() {
        screen.showError("Key not available in " + createInputHelper());
    }

    public void showError(Exception e) {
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

    protected CacheConfig createInputHelper() {
        return CalcModes.COMPUTE;
    }

    public boolean onClearAll() {
        clearInput();
        setDisplayState(DisplayState.NORMAL);
        return true;
    }

    public void onRefresh() {
    }

    protected void onReset() {
        clearInput();
        setDisplayState(DisplayState.NORMAL);
    }
}
