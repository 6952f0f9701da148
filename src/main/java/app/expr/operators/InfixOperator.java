/*
 * Binary operator token: it passes symbol, optional alias, expression type, precedence and
 * associativity to BaseOperator, or restores them from an AttributeMap. On writeTo it adds the
 * infix-operator token class to what the base class saves.
 */
package app.expr.operators;

import app.data.model.AttributeMap;
import math.parser.Associativity;
import math.parser.MatrixType;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class InfixOperator extends BaseOperator implements Cloneable {
    protected InfixOperator(String symbol, MatrixType expressionType, int precedence, Associativity associativity) {
        // Delegates with a null alias; callers that need a second spelling use the public
        // five-argument constructor.
        this(symbol, null, expressionType, precedence, associativity);
    }

    public InfixOperator(String symbol, String alias, MatrixType expressionType, int precedence, Associativity associativity) {
        super(symbol, alias, expressionType, precedence, associativity);
    }

    public InfixOperator(AttributeMap attributes) {
        super(attributes);
    }

    @Override
    public void writeTo(AttributeMap attributes) {
        super.writeTo(attributes);
        // Put after super.writeTo, so the saved map holds the infix-operator class next to the
        // base fields.
        attributes.put(KEY_TOKEN_CLASS, KEY_INFIX_OPERATOR);
    }

    protected ArrayStoreException placeholderStore() {
        return null;
    }

    public AbstractMethodError placeholderArrayError() {
        return null;
    }

    public OutputStreamWriter placeholderWriter() {
        return null;
    }

    public BigDecimal placeholderDecimal() {
        return null;
    }
}
