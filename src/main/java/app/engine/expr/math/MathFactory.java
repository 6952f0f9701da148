package app.engine.expr.math;

import app.expr.token.Token;
import linalg.types.MathObject;
import math.parser.MatrixType;

/**
 * Root functions of the premium demos of AbstractFunctionEvaluator: simplify, expand and factor.
 */
public final class MathFactory {
    private MathFactory() {
    }

    public static Token symbolicRoot() {
        return new Token("Simplify", MatrixType.FUN_SIMPLIFY);
    }

    public static Token numericRoot() {
        return new Token("Expand", MatrixType.FUN_EXPAND_ALL);
    }

    public static MathObject vectorRoot() {
        return new MathObject("Factor", MatrixType.FUN_FACTOR);
    }
}
