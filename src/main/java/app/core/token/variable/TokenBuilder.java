/*
 * Builds constant-typed variable tokens that are shown by label and bound, by key, to the value
 * Variables.valueOf returns for that key.
 */
package app.core.token.variable;

import app.engine.expr.variable.VariableToken;
import app.expr.model.variable.Variables;
import app.expr.token.Token;
import math.parser.MatrixType;

/**
 * Statistics result variables (n, mean, σx, ...): shown by label, known to the engine by key.
 */
public final class TokenBuilder {
    private TokenBuilder() {
    }

    public static Token create(String label, String key) {
        return new VariableToken(label, key, MatrixType.CONSTANT, Variables.valueOf(key));
    }
}
