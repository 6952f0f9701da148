/*
 * Holds what operator tokens share: precedence, associativity and an alias that names the operator
 * for the engine. A new operator gets all three from its constructor arguments. A restored one
 * gets the alias back from the saved operator string, while precedence and associativity are left
 * to Token's attribute constructor.
 */
package app.expr.operators;

import app.data.model.AttributeMap;
import app.expr.token.Token;
import math.parser.Associativity;
import math.parser.MatrixType;

/**
 * Base of the operator tokens. The operator string (the alias, or the symbol when there is none)
 * is stored under "operatorString": the operator factories pick the class to restore by it.
 */
public abstract class BaseOperator extends Token {
    public static final String KEY_OPERATOR_STRING = "operatorString";

    protected String alias;

    protected BaseOperator(String symbol, String alias, MatrixType type, int precedence,
                           Associativity associativity) {
        super(symbol, type);
        this.alias = alias;
        this.precedence = precedence;
        this.associative = associativity;
    }

    protected BaseOperator(AttributeMap attributes) {
        super(attributes);
        attributes.require(KEY_OPERATOR_STRING);
        // On restore the saved string always becomes the alias, even when it was written from the
        // symbol.
        this.alias = attributes.getString(KEY_OPERATOR_STRING);
    }

    public String getOperatorString() {
        // With a null alias the symbol is used, both here and in what writeTo stores.
        return alias != null ? alias : symbol;
    }

    @Override
    public void writeTo(AttributeMap attributes) {
        super.writeTo(attributes);
        attributes.put(KEY_OPERATOR_STRING, getOperatorString());
    }
}
