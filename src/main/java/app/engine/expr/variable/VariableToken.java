/*
 * A token naming a stored variable that holds a reference to that variable's value list. Variables
 * and VectorFactory pass in the list from Variables.valueOf, so reads and writes through any token
 * of one name hit the same ExpressionList. It is built either from symbol, name and type, or
 * restored from saved attributes. writeTo stores the name and the class marker that the restore
 * side checks.
 */
package app.engine.expr.variable;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.expr.token.Token;
import app.math.expr.operand.OperandToken;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;

/**
 * Named variable (A..F, X, Y, M, the vectors, the statistics results). The symbol is what is
 * shown, the description the engine's name for it; the stored value is an expression shared by
 * every token of the same variable.
 */
public class VariableToken extends Token implements OperandToken {
    private static final String KEY_NAME = "name";
    private static final String KEY_VARIABLE = "variable";

    private final String name;
    private final ExpressionList value;

    public VariableToken(String symbol, String name, MatrixType type, ExpressionList value) {
        super(symbol, type);
        this.name = name;
        this.value = value;
        // Only this constructor sets precedence. A restored token keeps whatever
        // Token(AttributeMap) gives it.
        this.precedence = PrecedenceLevels.PRECEDENCE_290;
    }

    public VariableToken(AttributeMap attributes, ExpressionList value) {
        super(attributes);
        // The name is checked for before it is read, because getDescription and writeTo both
        // depend on it.
        attributes.require(KEY_NAME);
        this.name = attributes.getString(KEY_NAME);
        this.value = value;
    }

    /** Arguments of a function variable such as f(x); empty for a plain variable. */
    public ExpressionList getArguments() {
        return getChildren();
    }

    public Token[] getTokens() {
        // A new array of the current tokens. Later changes to the stored list do not show in it,
        // though the tokens themselves are the same objects.
        return value.toArray(new Token[0]);
    }

    @Override
    public ExpressionList getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        // Changes the shared list through set instead of replacing the final field, so every token
        // holding that list sees the new value. An argument that is not an ExpressionList throws
        // ClassCastException.
        this.value.set((ExpressionList) value);
    }

    @Override
    public String getDescription() {
        return name;
    }

    @Override
    public boolean isOperand() {
        return true;
    }

    @Override
    public void writeTo(AttributeMap attributes) {
        super.writeTo(attributes);
        attributes.put(KEY_NAME, name);
        // Variables.create(MatrixType, AttributeMap) restores only maps carrying this "variable"
        // marker and returns null for any other.
        attributes.put(KEY_TOKEN_CLASS, KEY_VARIABLE);
    }
}
