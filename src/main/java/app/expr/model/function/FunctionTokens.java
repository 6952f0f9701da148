package app.expr.model.function;

import app.engine.expr.node.Nodes;
import app.expr.token.Token;

/**
 * The tokens of the functions listed by name in the functions dialog.
 */
public final class FunctionTokens {
    private FunctionTokens() {
    }

    /**
     * The function token of a name ("GCD" gives GCD( ), written with its opening bracket.
     */
    public static Token fromName(String name) {
        // Appending the bracket lets a name go through Nodes like a key: "sin" matches FUN_SIN,
        // while "GCD" falls back to a generic FUNCTION token.
        return Nodes.fromString(name + "(");
    }
}
