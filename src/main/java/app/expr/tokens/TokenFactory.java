/*
 * Static factory for digit and number tokens, with one method each for the digits 0 to 9, hex A to
 * F and the decimal separator. create restores a saved token from an AttributeMap, chosen by the
 * token class that writeTo recorded.
 */
package app.expr.tokens;

import app.data.model.AttributeMap;
import math.parser.MatrixType;
import app.expr.token.Token;
import java.io.ByteArrayOutputStream;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

public class TokenFactory
{
    public ByteArrayOutputStream buffer;
    protected NoSuchMethodError cachedError;

    /**
     * A private constructor, so tokens come from the static methods and never from a TokenFactory
     * instance.
     */
    private TokenFactory() {
    }

    protected Exception placeholderException() {
        return null;
    }

    public InvalidMarkException placeholderMark() {
        return null;
    }

    protected IntBuffer placeholderBuffer() {
        return null;
    }

    private NoClassDefFoundError placeholderError() {
        return null;
    }

    public static DigitToken one() {
        // The two-argument form reuses the text as the machine digit, so display and description
        // are both "1".
        return new DigitToken("1", MatrixType.DIGIT_1);
    }

    public static Token create(MatrixType type, AttributeMap attributes) {
        // The type argument is not consulted; the stored token class alone picks the class. For
        // example, KEY_NUMBER written by NumberToken.writeTo yields a NumberToken, whose
        // constructor then requires its four keys.
        String tokenClass = attributes.getString(Token.KEY_TOKEN_CLASS);
        if (tokenClass != null) {
            switch (tokenClass) {
                case Token.KEY_NUMBER:
                    return new NumberToken(attributes);
                case Token.KEY_DIGIT:
                    return new DigitToken(attributes);
            }
        }
        // A missing or unmatched token class yields null rather than an exception.
        return null;
    }

    public static DigitToken two() {
        return new DigitToken("2", MatrixType.DIGIT_2);
    }

    public static DigitToken three() {
        return new DigitToken("3", MatrixType.DIGIT_3);
    }

    public static DigitToken four() {
        return new DigitToken("4", MatrixType.DIGIT_4);
    }

    public static DigitToken five() {
        return new DigitToken("5", MatrixType.DIGIT_5);
    }

    public static DigitToken six() {
        return new DigitToken("6", MatrixType.DIGIT_6);
    }

    public static DigitToken seven() {
        return new DigitToken("7", MatrixType.DIGIT_7);
    }

    public static DigitToken eight() {
        return new DigitToken("8", MatrixType.DIGIT_8);
    }

    public static DigitToken nine() {
        return new DigitToken("9", MatrixType.DIGIT_9);
    }

    public static DigitToken zero() {
        return new DigitToken("0", MatrixType.DIGIT_0);
    }

    public static DigitToken decimalSeparator() {
        // Passes "." twice explicitly; the result equals the two-argument form with ".".
        return new DigitToken(".", ".", MatrixType.DECIMAL_SEPARATOR);
    }

    public static DigitToken hexA() {
        // Hex digit tokens use uppercase text, like formatAs output.
        return new DigitToken("A", MatrixType.DIGIT_A);
    }

    public static DigitToken hexB() {
        return new DigitToken("B", MatrixType.DIGIT_B);
    }

    public static DigitToken hexC() {
        return new DigitToken("C", MatrixType.DIGIT_C);
    }

    public static DigitToken hexD() {
        return new DigitToken("D", MatrixType.DIGIT_D);
    }

    public static DigitToken hexE() {
        return new DigitToken("E", MatrixType.DIGIT_E);
    }

    public static DigitToken hexF() {
        return new DigitToken("F", MatrixType.DIGIT_F);
    }
}
