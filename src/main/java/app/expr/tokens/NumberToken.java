/*
 * Numeric operand token that keeps its value as decimal digit text plus a parsed number: a
 * BigDecimal for radix 10, a BigInteger otherwise. Constructors and setRadix reparse the digits.
 * getSymbol and formatRadix produce the display text in the chosen radix and bit width, and
 * formatAs gives signed uppercase text in a NumberBase. writeTo saves the digits, bit size,
 * rationalize flag and radix, and the AttributeMap constructor requires all four back.
 */
package app.expr.tokens;

import app.data.model.AttributeMap;
import app.engine.functions.base.NumberBase;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;
import app.expr.token.Token;
import app.math.expr.operand.OperandToken;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

public class NumberToken extends Token implements OperandToken
{

    protected SequenceInputStream stream;
    public Double cachedDouble;

    /**
     * -1 means no fixed width, so formatRadix takes its 64-bit default branch.
     */
    private int bitSize = -1;
    private String digits;
    /**
     * Display radix only; the digits are always parsed as base-ten text, see parseValue.
     */
    private int radix = 10;
    private Number number;
    private boolean rationalize = true;


    public NumberToken(AttributeMap attributes) {
        super(attributes);
        attributes.requireKeys("displayRadix", "bitSize", "value", "rationalize");
        this.radix = attributes.getInt("displayRadix");
        this.bitSize = attributes.getInt("bitSize");
        this.digits = attributes.getString("value");
        this.rationalize = attributes.getBoolean("rationalize");
        // Runs last because it reads both radix and digits.
        parseValue();
    }

    public NumberToken(final Number value) {
        this(value, 10);
    }

    public NumberToken(final Number value, final int radix) {
        this(value.toString(), radix);
    }

    public NumberToken(final Number value, final int radix, final int bitSize) {
        this(value.toString(), radix, bitSize);
    }

    public NumberToken(final String value) {
        this(value, 10);
    }

    public NumberToken(final String value, final int radix) {
        this(value, radix, -1);
    }

    public NumberToken(final String value, final int radix, final int bitSize) {
        // An empty symbol makes the decimal getSymbol fall back to the digits.
        super("", MatrixType.NUMBER);
        this.digits = value;
        this.bitSize = bitSize;
        this.precedence = PrecedenceLevels.PRECEDENCE_290;
        this.radix = radix;
        parseValue();
    }

    private void parseValue() {
        // Both constructors parse base-ten text, and the radix only picks the type. Digits "255"
        // with radix 16 give BigInteger 255, which formatRadix shows as "ff". A fraction such as
        // "1.5" with a non-decimal radix makes BigInteger throw NumberFormatException.
        this.number = this.radix == 10 ? new BigDecimal(this.digits) : new BigInteger(this.digits);
    }

    // called within getSymbol() method
    private String formatRadix() {
        // Narrow widths mask the sign-extended int back to the width. For -1 at bit size 8,
        // byteValue is -1 and 255 & -1 = 255, which prints "11111111" rather than 32 ones. Width
        // 32 relies on int two's complement, and the default uses long's 64 bits.
        switch (this.radix) {
            case 2:
                switch (this.getBitSize()) {
                    case 8:
                        return Integer.toBinaryString(255 & this.number.byteValue());
                    case 16:
                        return Integer.toBinaryString(65535 & this.number.shortValue());
                    case 32:
                        return Integer.toBinaryString(this.number.intValue());
                    default:
                        return Long.toBinaryString(this.number.longValue());
                }
            case 8:
                switch (this.getBitSize()) {
                    case 8:
                        return Integer.toOctalString(255 & this.number.byteValue());
                    case 16:
                        return Integer.toOctalString(65535 & this.number.shortValue());
                    case 32:
                        return Integer.toOctalString(this.number.intValue());
                    default:
                        return Long.toOctalString(this.number.longValue());
                }
            case 16:
                switch (this.getBitSize()) {
                    case 8:
                        return Integer.toHexString(255 & this.number.byteValue());
                    case 16:
                        return Integer.toHexString(65535 & this.number.shortValue());
                    case 32:
                        return Integer.toHexString(this.number.intValue());
                    default:
                        return Long.toHexString(this.number.longValue());
                }
            default:
                // Other radixes ignore the bit size and keep a minus sign: -5 in radix 3 gives
                // "-12".
                return Long.toString(this.number.longValue(), this.radix);
        }
    }

    @Override
    public String getSymbol() {
        // Decimal returns the stored digits untouched, so text like "1.50" keeps its trailing
        // zero; a number formatted for display shows its symbol (NumberFormatter.separate).
        return this.radix == 10 ? (this.symbol.isEmpty() ? this.digits : this.symbol) : formatRadix();
    }

    @Override
    public boolean isNumber() {
        return true;
    }

    public String formatAs(NumberBase base) {
        // Decimal returns the original text, with any fraction and trailing zeros.
        if (base == NumberBase.DECIMAL) {
              return this.digits;
        }
        BigInteger integer;
        if (this.number instanceof BigInteger) {
            integer = (BigInteger)this.number;
        } else if (this.number instanceof BigDecimal) {
            // Fractions are truncated toward zero, so "-7.9" in hex becomes "-7", signed unlike
            // formatRadix's masked output.
            integer = ((BigDecimal)this.number).toBigInteger();
        } else {
            integer = new BigInteger(String.valueOf(this.number));
        }
        // Uppercased, so 255 in hexadecimal gives "FF" where formatRadix gives "ff".
        return integer.toString(base.getRadix()).toUpperCase();
    }


    public void setBitSize(int bitSize) {
        // Changes only the display width; the parsed number stays the same.
        this.bitSize = bitSize;
    }

    @Override
    public void writeTo(AttributeMap attributes) {
        super.writeTo(attributes);
        attributes.put("value", this.digits);
        attributes.put("bitSize", this.bitSize);
        attributes.put("rationalize", this.rationalize);
        attributes.put("displayRadix", this.radix);
        attributes.put(KEY_TOKEN_CLASS, KEY_NUMBER);
    }

    public void setRationalize(boolean rationalize) {
        this.rationalize = rationalize;
    }

    public void setRadix(int radix) {
        this.radix = radix;
        // Reparses the digits, so a radix change can switch the number between BigDecimal and
        // BigInteger.
        parseValue();
    }

    public boolean isRationalize() {
        return this.rationalize;
    }

    public int getBitSize() {
        return this.bitSize;
    }

    public double toDouble() {
        // Conversion to double may round long or very precise values.
        return this.number.doubleValue();
    }

    public String getDigits() {
        return this.digits;
    }

    public BigDecimal toBigDecimal() {
        // A BigInteger is rebuilt from the digits, so the value tests below work for any radix.
        return this.number instanceof BigDecimal ? (BigDecimal) this.number : new BigDecimal(this.digits);
    }

    /**
     * Compared by value, whatever the scale: "1.0" is one and "0.00" is zero.
     */
    public boolean isOne() {
        return toBigDecimal().compareTo(BigDecimal.ONE) == 0;
    }

    public boolean isTwo() {
        // Scale-free like isOne, so "2.00" counts as two.
        return toBigDecimal().compareTo(new BigDecimal(2)) == 0;
    }

    @Override
    public String toString() {
        // Always the decimal digits, whatever the display radix.
        return this.formatAs(NumberBase.DECIMAL);
    }

    public boolean isZero() {
        return toBigDecimal().compareTo(BigDecimal.ZERO) == 0;
    }

    @Override
    public boolean isOperand() {
        return true;
    }
}
