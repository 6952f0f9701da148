/*
 * Builds a new list holding Token.copy of each token in the same order. An empty input gives an
 * empty list.
 */
package app.engine.functions.util;

import app.data.model.ExpressionList;
import app.expr.token.Token;

/**
 * Token list helpers.
 */
public final class ExpressionUtils {
    private ExpressionUtils() {
    }

    /**
     * A new list of copies of the tokens.
     */
    public static ExpressionList copyExpressions(ExpressionList expressions) {
        ExpressionList copy = new ExpressionList();
        for (Token token : expressions) {
            copy.add(token.copy());
        }
        return copy;
    }
}
