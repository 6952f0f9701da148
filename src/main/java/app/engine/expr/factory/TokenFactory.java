/*
 * Makes parenthesis tokens, a new object on each call, so no two insertions share one Token
 * instance.
 */
package app.engine.expr.factory;

import app.expr.token.Token;
import math.parser.MatrixType;

/**
 * The brackets that AbstractFunctionEvaluator puts around the argument of its root function.
 */
public final class TokenFactory {
    private TokenFactory() {
    }

    public static Token createOpenBracket() {
        return new Token("(", MatrixType.B_PARENTHESES_OPEN);
    }

    public static Token createCloseBracket() {
        return new Token(")", MatrixType.B_PARENTHESES_CLOSE);
    }
}
