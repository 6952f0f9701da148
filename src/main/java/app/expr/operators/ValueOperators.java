/*
 * Static helpers for operator tokens that carry a value. of builds an engineering-prefix operator
 * from a symbol and its value text. create restores a token from a saved map and its matrix type,
 * and returns null when the map is neither kind, so the caller can tell that nothing matched.
 */
package app.expr.operators;

import app.data.model.AttributeMap;
import app.expr.token.Token;
import app.ops.conversion.ConversionCommand;
import math.parser.MatrixType;

/**
 * Engineering prefix operators (k, M, µ, ...): builds them; restores them and the unit
 * conversions from a token map.
 */
public final class ValueOperators {
    private ValueOperators() {
    }

    public static ValueOperator of(String symbol, String value) {
        return new ValueOperator(symbol, value);
    }

    /**
     * Restores the operators that carry a value: engineering prefixes and unit conversions.
     */
    public static Token create(MatrixType type, AttributeMap attributes) {
        if (type == MatrixType.OPERATOR_ENGINEER) {
            return new ValueOperator(attributes);
        }
        // This test reads the class tag, not the type, so it is reached only when the type is not
        // the engineering one.
        if (Token.KEY_CONVERSION_COMMAND.equals(attributes.getString(Token.KEY_TOKEN_CLASS))) {
            return new ConversionCommand(attributes);
        }
        return null;
    }
}
