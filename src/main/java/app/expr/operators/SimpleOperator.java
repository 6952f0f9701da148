/*
 * Token for an operator written after its operand, with the same constructors as the prefix token
 * and no associativity. writeTo always goes through toJson, so a subclass that overrides toJson
 * changes what is stored. getExpression returns the operator string unchanged.
 */
package app.expr.operators;

import app.data.model.AttributeMap;
import math.parser.Associativity;
import math.parser.MatrixType;

/**
 * Postfix operator token (engineering prefixes, conversions, statistics estimates). toJson is
 * the name its subclasses override for writeTo; getExpression is the engine text it stands for.
 */
public class SimpleOperator extends BaseOperator {

    public SimpleOperator(String symbol, MatrixType type, int precedence) {
        this(symbol, null, type, precedence);
    }

    public SimpleOperator(String symbol, String alias, MatrixType type, int precedence) {
        super(symbol, alias, type, precedence, Associativity.NONE);
    }

    public SimpleOperator(AttributeMap attributes) {
        super(attributes);
    }

    public String getExpression() {
        return getOperatorString();
    }

    @Override
    public void writeTo(AttributeMap attributes) {
        toJson(attributes);
    }

    /**
     * An override that skips this call loses both the base attributes and the postfix tag.
     */
    public void toJson(AttributeMap attributes) {
        super.writeTo(attributes);
        attributes.put(KEY_TOKEN_CLASS, KEY_POSTFIX_OPERATOR);
    }
}
