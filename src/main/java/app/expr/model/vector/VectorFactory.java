/*
 * Creates the four vector variable tokens. Each has its own MatrixType, but its value comes from
 * Variables.valueOf, so vectors share the same name-to-list map as memory variables. Because they
 * are not EXPR_VARIABLE, VariableUtils.isSimpleVariable is false for them.
 */
package app.expr.model.vector;

import app.engine.expr.variable.VariableToken;
import app.expr.model.variable.Variables;
import app.expr.token.Token;
import math.parser.MatrixType;

/**
 * The vector variables VctA..VctD; like MatrixFactory's slots, every token of one name shares
 * its stored value.
 */
public final class VectorFactory {
    private VectorFactory() {
    }

    private static Token vector(String name, MatrixType type) {
        // Symbol and name are the same string, so "VctA" is both shown and sent to the engine.
        return new VariableToken(name, name, type, Variables.valueOf(name));
    }

    public static Token vectorA() {
        return vector("VctA", MatrixType.VAR_VECTOR_A);
    }

    public static Token vectorB() {
        return vector("VctB", MatrixType.VAR_VECTOR_B);
    }

    public static Token vectorC() {
        return vector("VctC", MatrixType.VAR_VECTOR_C);
    }

    public static Token vectorD() {
        return vector("VctD", MatrixType.VAR_VECTOR_D);
    }
}
