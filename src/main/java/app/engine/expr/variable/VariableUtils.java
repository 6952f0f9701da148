/*
 * Decides by type alone. Vector tokens carry VAR_VECTOR_A..D and so answer false.
 */
package app.engine.expr.variable;

import math.parser.MatrixType;

public final class VariableUtils {
    private VariableUtils() {
    }

    /** A memory variable (A..F, X, Y, M), as opposed to a vector or a statistics result. */
    public static boolean isSimpleVariable(VariableToken token) {
        return token.getType() == MatrixType.EXPR_VARIABLE;
    }
}
