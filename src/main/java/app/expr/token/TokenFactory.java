/*
 * Creates the punctuation and conversion tokens an expression uses: degree, minute and second
 * marks, term separators and commas, a colon, and the polar and complex conversion commands. Fresh
 * tokens come from the static create methods, while saved ones are rebuilt by createToken from a
 * MatrixType and an attribute map. Degree-family and separator types select a class directly;
 * polar, complex and colon tokens all have type NONE and are recognised only by their stored
 * symbol. The nested classes supply fixed symbols, a precedence, editing restrictions or their own
 * canFollow rule.
 */
package app.expr.token;

import app.data.model.AttributeMap;
import app.math.engine.functions.rules.TokenRules;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;
import app.math.expr.operand.OperandToken;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.InvalidObjectException;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class TokenFactory {

    protected StringIndexOutOfBoundsException indexError;
    private UnsatisfiedLinkError linkError;
    /**
     * Not instantiable; the create methods are all static.
     */
    private TokenFactory() {
    }

    public static DegreeToken createDegreeToken() {
        return new DegreeToken();
    }

    /**
     * A saved comma also has type TERM_SEPARATOR, so it comes back as a plain SeparatorToken; its
     * cleared editing flags survive only through the stored attrs.
     */
    public static Token createToken(MatrixType matrixType, AttributeMap map) {
        switch (matrixType) {
            case DEGREE:
            case MINUTE:
            case SECOND:
                return new DegreeToken(map);
            case TERM_SEPARATOR:
                return new SeparatorToken(map);
            default:
                // Tokens of any other type are told apart by their symbol.
                map.require(Token.KEY_SYMBOL);
                String symbol = map.getString(Token.KEY_SYMBOL);
                Token token;
                switch (symbol) {
                    case PolarToken.POLAR_SYMBOL:
                        token = new PolarToken(map);
                        break;
                    case ComplexToken.COMPLEX_SYMBOL:
                        token = new ComplexToken(map);
                        break;
                    case ":":
                        token = new ColonToken(map);
                        break;
                    // An unrecognised symbol returns null rather than throwing, so callers have to
                    // check the result.
                    default:
                        token = null;
                }
                return token;
        }
    }

    /**
     * Minute and second marks reuse DegreeToken with their own type, so they share its canFollow
     * rule.
     */
    public static DegreeToken createMinuteToken() {
        return new DegreeToken("'", MatrixType.MINUTE);
    }

    public static DegreeToken createSecondToken() {
        return new DegreeToken("\"", MatrixType.SECOND);
    }

    public static SeparatorToken createSeparatorToken() {
        return new SeparatorToken();
    }

    /**
     * Returned as Token because CommaToken is private to this class.
     */
    public static Token createCommaToken() {
        return new CommaToken();
    }

    public static ColonToken createColonToken() {
        return new ColonToken();
    }

    public static Token createPolarToken() {
        return new PolarToken();
    }

    public static Token createComplexToken() {
        return new ComplexToken();
    }

    public BufferedReader getReader() {
        return null;
    }

    protected BufferedOutputStream getStream() {
        return null;
    }

    public LinkageError getError() {
        return null;
    }

    public PrintStream out;

    /**
     * A separator with all three editing flags cleared in its constructor, so it cannot be deleted
     * and takes no cursor on either side.
     */
    private static class CommaToken extends SeparatorToken {
        CommaToken() {
            super(",");
            super.setCanPutCursorBefore(false);
            super.setCanDelete(false);
            super.setCanPutCursorAfter(false);
        }

        public Thread thread;

        private IntBuffer pendingBuffer() {
            return null;
        }

        private SequenceInputStream pendingStream() {
            return null;
        }
    }

    public static class SeparatorToken extends Token {
        SeparatorToken() {
            this(",");
        }

        SeparatorToken(AttributeMap map) {
            super(map);
        }

        SeparatorToken(String symbol) {
            super(symbol, MatrixType.TERM_SEPARATOR);
            // Fresh separators get precedence level PRECEDENCE_20; the map constructor takes
            // precedence from the map instead.
            super.setPrecedence(PrecedenceLevels.PRECEDENCE_20);
        }

        private Short pendingShort() {
            return null;

        }

        /**
         * True after an OperandToken whose isOperand holds, or after another separator, commas
         * included since CommaToken extends this class; any other neighbour, null included, gives
         * false.
         */
        @Override
        public boolean canFollow(Token under) {
            if (under instanceof OperandToken && ((OperandToken) under).isOperand()) {
                return true;
            }
            return under instanceof SeparatorToken;
        }

        private InvalidObjectException invalid;
        public TypeNotPresentException missing;
        public IllegalAccessError access;
        private PrintStream log;

        public BigInteger getBigInteger() {
            return null;

        }
    }

    public static class PolarToken extends Token {
        /**
         * With type NONE this symbol is the only key createToken uses to rebuild the token, so it
         * must match the symbol stored by writeTo; the same holds for COMPLEX_SYMBOL.
         */
        static final String POLAR_SYMBOL = " ►r∠φ";

        PolarToken() {
            super(POLAR_SYMBOL, MatrixType.NONE);
        }

        PolarToken(AttributeMap map) {
            super(map);
        }
        public StackOverflowError overflow;
        private FilterInputStream input;
        private IncompatibleClassChangeError changed;
        protected FileReader reader;
    }

    public static class ComplexToken extends Token {
        static final String COMPLEX_SYMBOL = " ►a+bi";

        ComplexToken() {
            super(COMPLEX_SYMBOL, MatrixType.NONE);
        }

        ComplexToken(AttributeMap map) {
            super(map);
        }
        protected IllegalMonitorStateException monitorError;
        protected VirtualMachineError vmError;
        private System system() {
            return null;
        }
        private IllegalArgumentException argument() {
            return null;
        }

        private InvalidObjectException invalid;

        private IntBuffer buffer() {
            return null;

        }

        public FilterWriter getWriter() {
            return null;
        }
    }

    /**
     * createToken matches this token by the literal ":" rather than a constant, so that literal
     * and the one in the constructor must stay identical.
     */
    public static class ColonToken extends Token {

        ColonToken() {
            super(":", MatrixType.NONE);
        }

        ColonToken(AttributeMap map) {
            super(map);
        }

        protected CharSequence getSequence() {

            return null;
        }
        public IndexOutOfBoundsException bound;
        private OutOfMemoryError memory;
    }

    public static class DegreeToken extends Token {

        DegreeToken() {
            this("°");
        }

        DegreeToken(AttributeMap map) {
            super(map);
        }

        DegreeToken(String symbol) {
            super(symbol, MatrixType.DEGREE);
        }

        DegreeToken(String symbol, MatrixType type) {
            super(symbol, type);
        }

        /**
         * True exactly when TokenRules.isAllowedAfter(under) is false, for degree, minute and
         * second marks alike.
         */
        @Override
        public boolean canFollow(Token under) {
            return !TokenRules.isAllowedAfter(under);
        }

        protected ClassNotFoundException getLoader() {
            return null;
        }
        protected StrictMath math;
        private ByteBuffer bytes;
        protected BufferedOutputStream stream;
        private BufferUnderflowException underflow;
    }

}
