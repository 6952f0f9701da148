/*
 * Keeps one process-wide map from variable name to value list, creating an empty list on first
 * request. Tokens receive that list itself rather than a copy, so storing through any token
 * updates all of them. create(String) builds a memory variable token; create(MatrixType,
 * AttributeMap) restores one from saved attributes.
 */
package app.expr.model.variable;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.engine.expr.variable.VariableToken;
import app.expr.token.Token;
import java.util.HashMap;
import java.util.Map;
import math.parser.MatrixType;

/**
 * The memory variables. Each name has one stored value, shared by all its tokens.
 */
public final class Variables {
    public static final String[] NAMES = {"A", "B", "C", "D", "E", "F", "X", "Y", "M"};

    private static final Map<String, ExpressionList> VALUES = new HashMap<>();

    private Variables() {
    }

    public static Token create(String name) {
        return new VariableToken(name, name, MatrixType.EXPR_VARIABLE, valueOf(name));
    }

    /** Restores a memory variable or a vector variable written by VariableToken.writeTo. */
    public static Token create(MatrixType type, AttributeMap attributes) {
        // Maps not marked "variable" by VariableToken.writeTo give null. The type argument is not
        // consulted.
        if (!"variable".equals(attributes.getString(Token.KEY_TOKEN_CLASS))) {
            return null;
        }
        return new VariableToken(attributes, valueOf(attributes.getString("name")));
    }

    /**
     * Synchronized so get-or-create is atomic: two callers asking for the same new name always
     * receive the same list.
     */
    public static synchronized ExpressionList valueOf(String name) {
        ExpressionList value = VALUES.get(name);
        if (value == null) {
            value = new ExpressionList();
            VALUES.put(name, value);
        }
        return value;
    }
}
