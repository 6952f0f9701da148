/*
 * Turns one NumberToken into display tokens for a DisplayMode, and groups the digits of numbers
 * already in a list. format reads the number as a BigDecimal and picks plain, fixed-scale or
 * exponent form. exponentForm rounds to significant digits, splits mantissa from exponent, and
 * ends with either an "E" and exponent pair or an SI prefix token. Every number token created here
 * is marked not to rationalize, so EvalResult treats it as a decimal.
 */
package app.expr.engine.format;

import app.data.model.ExpressionList;
import app.engine.functions.format.DisplayMode;
import app.expr.token.Token;
import app.expr.tokens.NumberToken;
import app.settings.Preferences;
import math.parser.MatrixType;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Display tokens of a number in a display mode: NORMAL (up to 10 significant digits, exponent
 * form below 1e-9 and from 1e10), FIXED (digits after the point), SCI (significant digits),
 * ENG (exponent a multiple of 3), ENG_SI (ENG with an SI prefix for the exponent).
 * An exponent is shown as an OPERATOR_EXP token "E" followed by the exponent.
 */
public final class NumberFormatter {
    /** Significant digits of the NORMAL mode. */
    public static final int NORMAL_DIGITS = 10;
    /**
     * Indexed by exponent / 3 + 5: f −15, p −12, n −9, µ −6, m −3, space 0, k 3, M 6, G 9, T 12, P
     * 15, E 18. The space is never emitted, because the SI branch needs a non-zero exponent.
     */
    private static final String SI_PREFIXES = "fpnµm kMGTPE";

    private NumberFormatter() {
    }

    public static ExpressionList format(NumberToken number, DisplayMode mode, Preferences preferences) {
        return format(number, mode, mode.hasPrecision() ? preferences.getPrecision(mode) : NORMAL_DIGITS);
    }

    public static ExpressionList format(NumberToken number, DisplayMode mode, int precision) {
        BigDecimal value = number.toBigDecimal();
        ExpressionList list = new ExpressionList();
        // Zero is always a bare 0 except in FIXED, which keeps the requested scale (0.00 at
        // precision 2). This also stops a scaled zero such as 0.000 getting exponent 1 − 3 − 1 =
        // −3.
        if (value.signum() == 0 && mode != DisplayMode.FIXED) {
            list.add(decimal(BigDecimal.ZERO));
            return list;
        }
        switch (mode) {
            case FIXED:
                // HALF_UP, so 2.345 at precision 2 gives 2.35, and 1.5 at precision 0 gives 2.
                list.add(decimal(value.setScale(precision, RoundingMode.HALF_UP)));
                return list;
            case SCI:
                return exponentForm(value, precision, false, false, false);
            case ENG:
                return exponentForm(value, precision, true, false, false);
            case ENG_SI:
                return exponentForm(value, precision, true, true, false);
            default:
                // Rounds before measuring the exponent. Exponent is precision − scale − 1:
                // 12345.678 has precision 8 and scale 3, so exponent 4. 12345678901 rounds to
                // unscaled 1234567890 with scale −1, giving 10 − (−1) − 1 = 10, which switches to
                // exponent form.
                BigDecimal rounded = value.round(new MathContext(NORMAL_DIGITS, RoundingMode.HALF_UP));
                int exponent = rounded.precision() - rounded.scale() - 1;
                if (exponent >= 10 || exponent < -9) {
                    // Only here are the mantissa's trailing zeros dropped, so 1.234567890 shows as
                    // 1.23456789 E 10.
                    return exponentForm(rounded, NORMAL_DIGITS, false, false, true);
                }
                // 2.500 shows as 2.5, and 1.2E+3 shows as 1200 rather than in exponent notation.
                list.add(decimal(rounded.stripTrailingZeros()));
                return list;
        }
    }

    /**
     * The tokens with each decimal number shown as the Format page's example shows it: the
     * integer digits in groups of three from the point, the decimal point, the decimals in groups
     * of three after it. Only the shown text changes; the digits the engine reads stay.
     */
    public static ExpressionList separate(ExpressionList tokens, Preferences preferences) {
        ExpressionList list = new ExpressionList();
        for (Token token : tokens) {
            if (token instanceof NumberToken) {
                // Splits on the literal point. A number without one gives a single part, and the
                // decimal point is added only when a second part exists.
                String[] parts = ((NumberToken) token).getDigits().split("\\.");
                // Copies first, so the caller's token keeps its original symbol.
                token = token.copy();
                // The integer pattern puts a separator after each digit followed by a whole number
                // of three-digit groups, so 1234567 becomes 1,234,567. The decimal pattern puts
                // one after each run of three digits that has a digit after it, so 1234567 becomes
                // 123 456 7.
                token.setSymbol(group(parts[0], preferences.getGroupSeparator(), "(\\d)(?=(\\d{3})+$)")
                        + (parts.length > 1 ? preferences.getDecimalPoint() + group(parts[1], preferences.getDecimalGroupSeparator(), "(\\d{3})(?=\\d)") : ""));
            }
            list.add(token);
        }
        return list;
    }

    private static String group(String digits, Character separator, String groups) {
        // A null separator turns grouping off for that part and returns the digits unchanged.
        return separator == null ? digits : digits.replaceAll(groups, "$1" + separator);
    }

    /**
     * mantissa E exponent with the value rounded to the significant digits; engineering makes
     * the exponent a multiple of 3, si shows it as a prefix, strip drops trailing zeros.
     */
    private static ExpressionList exponentForm(BigDecimal value, int digits, boolean engineering, boolean si, boolean strip) {
        // For SCI at 3 digits, 12345 rounds to unscaled 123 with scale −2, so the exponent is 3 −
        // (−2) − 1 = 4.
        BigDecimal rounded = value.round(new MathContext(digits, RoundingMode.HALF_UP));
        int exponent = rounded.precision() - rounded.scale() - 1;
        if (engineering) {
            // floorDiv rounds down for negatives too: exponent −4 becomes −6, where plain division
            // would give −3. Exponent 4 becomes 3.
            exponent = Math.floorDiv(exponent, 3) * 3;
        }
        // In ENG, 1.23E4 with exponent 3 moves to the mantissa 12.3.
        BigDecimal mantissa = rounded.movePointLeft(exponent);
        // Pads to the requested significant digits: 2 at 4 digits becomes 2.000. The scale is
        // never negative, so an integer part longer than digits stays whole: 1.2E+2 at 2 digits in
        // ENG shows 120.
        mantissa = mantissa.setScale(Math.max(0, digits - (mantissa.precision() - mantissa.scale())), RoundingMode.HALF_UP);
        ExpressionList list = new ExpressionList();
        list.add(decimal(strip ? mantissa.stripTrailingZeros() : mantissa));
        // Exponent 3 gives index 6 ('k'), and −6 gives −2 + 5 = 3 ('µ'). The SI path always has an
        // engineering exponent, so the division is exact.
        int prefix = exponent / 3 + 5;
        // Outside the table, below −15 or above 18, ENG_SI falls back to E notation.
        if (si && exponent != 0 && prefix >= 0 && prefix < SI_PREFIXES.length()) {
            list.add(new Token(String.valueOf(SI_PREFIXES.charAt(prefix)), MatrixType.OPERATOR_ENGINEER));
        } else if (exponent != 0 || !si) {
            list.add(new Token("E", MatrixType.OPERATOR_EXP));
            list.add(new NumberToken(String.valueOf(exponent)));
        }
        return list;
    }

    private static NumberToken decimal(BigDecimal value) {
        // toPlainString keeps exponent notation out of the digits; 1.2E+2 becomes "120".
        NumberToken token = new NumberToken(value.toPlainString());
        token.setRationalize(false);
        return token;
    }
}
