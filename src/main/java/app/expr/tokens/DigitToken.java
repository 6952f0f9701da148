/*
 * Operand token for a single digit or the decimal separator. It holds display text plus a separate
 * machine digit, which serves as its description and is saved under "machineDigit" with the digit
 * token class.
 */
package app.expr.tokens;

import app.data.model.AttributeMap;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;
import app.expr.token.Token;
import app.math.expr.operand.OperandToken;

public class DigitToken extends Token implements OperandToken {

    private final String machineDigit;

    DigitToken(final AttributeMap attributes) {
        super(attributes);
        attributes.requireKeys("machineDigit");
        this.machineDigit = attributes.getString("machineDigit");
    }

    DigitToken(final String token, final MatrixType type) {
        // Uses the display text as the machine digit too, so "7" gives "7" for both.
        this(token, token, type);
    }

    DigitToken(final String value, final String machineDigit, final MatrixType matrixType) {
        super(value, matrixType);
        this.machineDigit = machineDigit;
        // The two-string path sets PRECEDENCE_290, the level NumberToken also uses; the attribute
        // path leaves precedence to Token.
        this.precedence = PrecedenceLevels.PRECEDENCE_290;
    }

    @Override
    public String getDescription() {
        return this.machineDigit;
    }

    @Override
    public boolean isNumber() {
        return true;
    }

    @Override
    public void writeTo(final AttributeMap attributes) {
        super.writeTo(attributes);
        attributes.put("machineDigit", this.machineDigit);
        attributes.put(KEY_TOKEN_CLASS, KEY_DIGIT);
    }

    @Override
    public boolean isOperand() {
        return true;
    }
}
