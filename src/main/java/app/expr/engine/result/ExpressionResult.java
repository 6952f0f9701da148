/*
 * The input and value are the same list object, and the text is the list's toString.
 */
package app.expr.engine.result;

import app.data.model.ExpressionList;
import app.engine.functions.result.EvalResult;

/**
 * A result that is a plain expression, such as a function token to insert.
 */
public class ExpressionResult extends EvalResult {
    public ExpressionResult(ExpressionList expression) {
        super(expression, expression, expression.toString());
    }
}
