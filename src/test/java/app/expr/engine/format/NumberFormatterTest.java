/*
 * Formats NumberTokens in each DisplayMode and compares the symbols produced; show passes the mode
 * and precision straight to NumberFormatter.format.
 */
package app.expr.engine.format;

import app.engine.functions.Tokens;
import app.engine.functions.format.DisplayMode;
import app.expr.tokens.NumberToken;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NumberFormatterTest {

    private static String show(String number, DisplayMode mode, int precision) {
        return Tokens.symbols(NumberFormatter.format(new NumberToken(number), mode, precision));
    }

    @Test
    public void displayModes() {
        // NORMAL, with precision 0, shows at most ten significant digits and switches to E
        // notation for very large or very small magnitudes.
        assertEquals("0.3333333333", show("0.33333333333333", DisplayMode.NORMAL, 0));
        assertEquals("1.234567891E12", show("1234567891234", DisplayMode.NORMAL, 0));
        assertEquals("1.23E-10", show("0.000000000123", DisplayMode.NORMAL, 0));
        assertEquals("1231.12", show("1231.1234", DisplayMode.FIXED, 2));
        assertEquals("1.231E3", show("1231.1234", DisplayMode.SCI, 4));
        // SCI rounds to the given number of significant digits: 9.94 becomes 9.9, while 9.96
        // rounds up to 10 and is renormalised to 1.0E1.
        assertEquals("9.9E0", show("9.94", DisplayMode.SCI, 2));
        assertEquals("1.0E1", show("9.96", DisplayMode.SCI, 2));
        // ENG keeps the exponent a multiple of three, 0.01234 = 12.3×10⁻³; ENG_SI writes that
        // exponent as a prefix, m for 10⁻³ and k for 10³.
        assertEquals("12.3E-3", show("0.01234", DisplayMode.ENG, 3));
        assertEquals("12.3m", show("0.01234", DisplayMode.ENG_SI, 3));
        assertEquals("1.23k", show("1234", DisplayMode.ENG_SI, 3));
    }
}
