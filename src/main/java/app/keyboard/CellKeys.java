/*
 * Keys for a table mode whose calculator is also a Table, so "=" hands the typed line to the table
 * instead of evaluating it. On success the line is cleared. A RuntimeException shows the error and
 * keeps the line for editing.
 */
package app.keyboard;

import app.calc.task.CalculationTask;
import app.data.model.ExpressionList;

/**
 * The keys of a mode whose "=" enters the typed line into the selected cell of its table.
 */
public class CellKeys<V extends KeyboardBase.Screen, P extends KeyboardBase.Model & CellKeys.Table>
        extends KeyboardBase<V, P> {

    /**
     * The table that takes each entered line.
     */
    public interface Table {
        void enter(ExpressionList input);
    }

    @Override
    public boolean onEvaluate(CalculationTask.Callback... listener) {
        try {
            // The live list is passed, and clearInput empties it right after, so a table must copy
            // whatever it keeps.
            calculator.enter(inputs);
            clearInput();
        } catch (RuntimeException e) {
            showError(e);
        }
        // Always true: the key counts as handled whether or not the entry failed, and the
        // listeners are not used.
        return true;
    }
}
