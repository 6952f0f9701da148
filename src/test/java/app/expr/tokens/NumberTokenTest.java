package app.expr.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.engine.functions.base.NumberBase;
import org.junit.Test;

/**
 * Checks NumberToken's radix and bit-size display and its value comparisons.
 */
public class NumberTokenTest {

    @Test
    public void aNumberShowsInBaseNForms() {
        NumberToken number = new NumberToken(-1, 16);
        // The symbol shows the value's two's-complement bits at the set width: -1 is ff in 8 bits,
        // ffffffff in 32, and sixteen ones in base 2 at 16 bits.
        number.setBitSize(8);
        assertEquals("ff", number.getSymbol());
        number.setBitSize(32);
        assertEquals("ffffffff", number.getSymbol());
        number.setRadix(2);
        number.setBitSize(16);
        assertEquals("1111111111111111", number.getSymbol());
        // formatAs gives the signed value, and for 255.9 only the whole part, FF.
        assertEquals("-1", number.formatAs(NumberBase.BINARY));
        assertEquals("FF", new NumberToken("255.9").formatAs(NumberBase.HEXADECIMAL));
        // 255 in radix 8 is 3·64 + 7·8 + 7, written 377.
        assertEquals("377", new NumberToken(255, 8).getSymbol());
    }

    @Test
    public void valuesCompareWhateverTheScale() {
        // These checks compare values, so trailing zeros in the scale make no difference.
        assertTrue(new NumberToken("1.0").isOne());
        assertTrue(new NumberToken("2.00").isTwo());
        assertTrue(new NumberToken("0.000").isZero());
    }
}
