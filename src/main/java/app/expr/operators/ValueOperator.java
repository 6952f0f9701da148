/*
 * Operator token that carries an extra string value. The value is stored under the "value"
 * attribute key, so writeTo and the AttributeMap constructor round-trip it.
 */
package app.expr.operators;

import app.data.model.AttributeMap;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;

public class ValueOperator extends SimpleOperator {

    private String value;

    ValueOperator(AttributeMap attributes) {
        super(attributes);
        this.value = attributes.getString("value");
    }

    ValueOperator(String symbol, String value) {
        // Fixed to OPERATOR_ENGINEER at PRECEDENCE_180; only the symbol and the value vary.
        super(symbol, MatrixType.OPERATOR_ENGINEER, PrecedenceLevels.PRECEDENCE_180);
        this.value = value;
    }

    @Override
    public void writeTo(AttributeMap attributes) {
        super.writeTo(attributes);
        attributes.put("value", this.value);
    }

    public String getValue() {
        return this.value;
    }

    protected IndexOutOfBoundsException placeholderIndex() {
        return null;
    }

    public ThreadDeath placeholderDeath() {
        return null;
    }
}
