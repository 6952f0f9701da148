/*
 * Static checks used while editing the input line. The class only holds them and is never
 * instantiated.
 */
package app.math.engine.functions.rules;

import app.expr.operators.BaseOperator;
import app.expr.operators.SimpleOperator;
import app.expr.token.Token;
import math.parser.MatrixType;

/**
 * Editing rules of the input line.
 */
public final class TokenRules {
    private TokenRules() {
    }

    /**
     * True where what comes after under must start a new operand: at the start of the line
     * (under is null), after an infix or prefix operator, an opening bracket, a separator or an
     * empty block. Marks such as ° need an operand before them, so they refuse these places.
     */
    public static boolean isAllowedAfter(Token under) {
        if (under == null) {
            return true;
        }
        if (under instanceof BaseOperator) {
            // Among operators, only SimpleOperator tokens refuse a new operand here; every other
            // BaseOperator accepts one.
            return !(under instanceof SimpleOperator);
        }
        MatrixType type = under.getType();
        // Opening brackets are matched by name, so any type named B_…_OPEN qualifies. Other token
        // types, for example a plain operand, give false.
        return type == MatrixType.TERM_SEPARATOR || type == MatrixType.EMPTY_BLOCK
                || (type.name().startsWith("B_") && type.name().endsWith("_OPEN"));
    }
}
