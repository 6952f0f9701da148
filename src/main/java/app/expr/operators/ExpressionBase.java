/*
 * Token for an operator written before its operand, built from a symbol, optional alias, matrix
 * type and precedence, or restored from a saved attribute map. It never has associativity, and
 * when written back it tags itself as a prefix operator.
 */
package app.expr.operators;

import app.data.model.AttributeMap;
import math.parser.Associativity;
import math.parser.MatrixType;

/**
 * Prefix or function-style operator token, such as NOT.
 */
public class ExpressionBase extends BaseOperator {

    public ExpressionBase(String symbol, MatrixType type, int precedence) {
        this(symbol, null, type, precedence);
    }

    public ExpressionBase(String symbol, String alias, MatrixType type, int precedence) {
        super(symbol, alias, type, precedence, Associativity.NONE);
    }

    public ExpressionBase(AttributeMap attributes) {
        super(attributes);
    }

    @Override
    public void writeTo(AttributeMap attributes) {
        super.writeTo(attributes);
        // This runs after super.writeTo, so the prefix tag replaces whatever the base may have
        // stored under KEY_TOKEN_CLASS.
        attributes.put(KEY_TOKEN_CLASS, KEY_PREFIX_OPERATOR);
    }
}
