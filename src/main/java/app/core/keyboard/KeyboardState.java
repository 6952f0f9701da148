/*
 * Holds the keyboard's mutable input state in one object that key handlers read and change through
 * plain getters and setters. Most flags are independent, but setLastResult also clears
 * decimalShown, so storing a new result always returns the display to its default form. The
 * running calculation is kept only so that pause can cancel it; nothing here reads its result.
 */
package app.core.keyboard;

import app.calc.task.CalculationTask;
import app.engine.functions.result.EvalResult;
import app.ui.button.ButtonMode;

/**
 * State of the keyboard and its input: the key mode (SHIFT, ALPHA), the pending hyp/STO/RCL
 * prefixes, the last result and whether it is shown in place of the edit (the selection), and the
 * running calculation.
 */
public class KeyboardState {
    /**
     * Starts as NORMAL, so a fresh state has no shift or alpha key pending.
     */
    private ButtonMode mode = ButtonMode.NORMAL;
    private boolean hyp;
    private boolean store;
    private boolean recall;
    private boolean memory;
    private EvalResult lastResult;
    private boolean selection;
    private boolean decimalShown;
    private CalculationTask task;

    public ButtonMode getMode() {
        return mode;
    }

    public void setMode(ButtonMode mode) {
        this.mode = mode;
    }

    public boolean isHyp() {
        return hyp;
    }

    public void setHyp(boolean hyp) {
        this.hyp = hyp;
    }

    public boolean isStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public boolean isRecall() {
        return recall;
    }

    public void setRecall(boolean recall) {
        this.recall = recall;
    }

    /**
     * Whether the memory M holds a value other than 0.
     */
    public boolean isMemory() {
        return memory;
    }

    public void setMemory(boolean memory) {
        this.memory = memory;
    }

    public EvalResult getLastResult() {
        return lastResult;
    }

    public void setLastResult(EvalResult lastResult) {
        this.lastResult = lastResult;
        // A new result has not been toggled yet, so a decimal form shown for the previous result
        // is dropped.
        this.decimalShown = false;
    }

    /**
     * Whether the last result is shown and the input is not being edited; the next key starts a
     * new calculation or goes back to editing.
     */
    public boolean hasSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public boolean isDecimalShown() {
        return decimalShown;
    }

    public void setDecimalShown(boolean decimalShown) {
        this.decimalShown = decimalShown;
    }

    public void setTask(CalculationTask task) {
        this.task = task;
    }

    /**
     * Stops the running calculation, if any.
     */
    public void pause() {
        // Clearing the reference after cancel makes a second pause, or a pause with no task set,
        // do nothing.
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
