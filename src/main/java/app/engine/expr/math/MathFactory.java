/*
 * Supplies the head tokens for Simplify, Expand and Factor, each a new object per call typed with
 * the engine's function type.
 */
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

    public static Token simplifyRoot() {
        return new Token("Simplify", MatrixType.FUN_SIMPLIFY);
    }

    public static Token expandRoot() {
        return new Token("Expand", MatrixType.FUN_EXPAND_ALL);
    }

    /**
     * Unlike its siblings, this returns a MathObject rather than a Token.
     */
    public static MathObject factorRoot() {
        return new MathObject("Factor", MatrixType.FUN_FACTOR);
    }
}
