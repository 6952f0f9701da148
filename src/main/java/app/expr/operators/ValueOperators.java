package app.expr.operators;

import app.data.model.AttributeMap;
import app.expr.token.Token;
import math.parser.MatrixType;

/**
 * Engineering prefix operators (k, M, µ, ...): builds them and restores them from a token map.
 */
public final class ValueOperators {
    private ValueOperators() {
    }

    public static ValueOperator of(String symbol, String value) {
        return new ValueOperator(symbol, value);
    }

    public static Token create(MatrixType type, AttributeMap attributes) {
        return type == MatrixType.OPERATOR_ENGINEER ? new ValueOperator(attributes) : null;
    }
}
