/*
 * Adds no state or behaviour to EvalResult, so only its type marks a result as an alternative
 * format.
 */
package app.engine.functions.result;

import app.data.model.ExpressionList;

/**
 * A result shown in another format of a value (degrees, minutes, seconds); a tap on it goes to
 * the controller's format action.
 */
public class FormatResult extends EvalResult {
    public FormatResult(ExpressionList input, ExpressionList value, String output) {
        super(input, value, output);
    }
}
