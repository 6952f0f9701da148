/*
 * Builds comparison and logical operator tokens, either fresh with a fixed symbol, alias,
 * expression type, precedence and associativity, or restored from an AttributeMap. Each private
 * nested class has two constructors: a no-argument one used by the named static methods, and an
 * attribute one used by create. create picks the class by expression type for NOT and EQUAL, and
 * by the stored operator string for the rest. NOT extends ExpressionBase rather than InfixOperator
 * and takes no associativity.
 */
package app.expr.operators;

import app.data.model.AttributeMap;
import math.parser.Associativity;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;
import app.expr.token.Token;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;

public class OperatorFactory {
    /**
     * Each constant is both the symbol or alias a fresh operator is built with and the text create
     * matches when restoring one.
     */
    private static final String AND_SYMBOL = "&&";
    private static final String OR_SYMBOL = "||";
    private static final String NOT_SYMBOL = "!";
    private static final String NOT_EQUAL_SYMBOL = "!=";
    private static final String LESS_SYMBOL = "<";
    private static final String LESS_EQUAL_SYMBOL = "<=";
    private static final String GREATER_SYMBOL = ">";
    private static final String GREATER_EQUAL_SYMBOL = ">=";

    public String symbol;
    public BufferedWriter writer;
    private Thread worker;

    /**
     * Each call builds a new AndOperator instance through the no-argument constructor.
     */
    public static InfixOperator and() {
        return new AndOperator();
    }

    /**
     * Checks the expression type first: NOT and EQUAL have their own types, while the other seven
     * operators all share OPERATOR and are told apart by the operator string. For example, type
     * OPERATOR with operator string "<=" yields a LessEqualOperator. A null string, or one that
     * matches no constant such as "&", yields null. A null expressionType throws
     * NullPointerException from the enum switch.
     */
    public static Token create(MatrixType expressionType, AttributeMap attributes) {
        switch (expressionType) {
            case OPERATOR_LOGIC_NOT:
                return new NotOperator(attributes);
            // EqualOperator is reached only by its type; "==" is not among the strings matched
            // below.
            case OPERATOR_EQUAL:
                return new EqualOperator(attributes);
            default:
                String operatorString = attributes.getString(BaseOperator.KEY_OPERATOR_STRING);
                if (operatorString != null) {
                    switch (operatorString) {
                        case AND_SYMBOL:
                            return new AndOperator(attributes);
                        case OR_SYMBOL:
                            return new OrOperator(attributes);
                        // Matches the ASCII "!=", not the Unicode symbol NotEqualOperator passes
                        // as its symbol.
                        case NOT_EQUAL_SYMBOL:
                            return new NotEqualOperator(attributes);
                        case LESS_SYMBOL:
                            return new LessOperator(attributes);
                        case LESS_EQUAL_SYMBOL:
                            return new LessEqualOperator(attributes);
                        case GREATER_SYMBOL:
                            return new GreaterOperator(attributes);
                        case GREATER_EQUAL_SYMBOL:
                            return new GreaterEqualOperator(attributes);
                    }
                }
                return null;
        }
    }

    public static InfixOperator or() {
        return new OrOperator();
    }

    public static InfixOperator notEqual() {
        return new NotEqualOperator();
    }

    public static InfixOperator equal() {
        return new EqualOperator();
    }

    public static InfixOperator less() {
        return new LessOperator();
    }

    public static InfixOperator lessEqual() {
        return new LessEqualOperator();
    }

    public static InfixOperator greater() {
        return new GreaterOperator();
    }

    public static InfixOperator greaterEqual() {
        return new GreaterEqualOperator();
    }

    /**
     * NotOperator extends ExpressionBase, not InfixOperator, so this return type is wider than its
     * siblings'.
     */
    public static ExpressionBase not() {
        return new NotOperator();
    }

    protected Integer placeholderInteger() {
        return null;
    }

    private Number placeholderNumber() {
        return null;
    }

    /**
     * Logical AND: "&&" is both symbol and alias, at PRECEDENCE_50 with Associativity.NONE.
     */
    private static class AndOperator extends InfixOperator {
        /**
         * Restore path used by create; the map is passed on through InfixOperator to BaseOperator.
         */
        AndOperator(AttributeMap attributes) {
            super(attributes);
        }

        AndOperator() {
            super(AND_SYMBOL, AND_SYMBOL, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_50, Associativity.NONE);
        }


        public DoubleBuffer andDoubleBuffer() {
            return null;
        }

        public StringBuilder builder() {
            return null;
        }

        public MappedByteBuffer andBuffer() {
            return null;
        }

        protected Runtime runtime() {
            return null;
        }
    }

    private static class OrOperator extends InfixOperator {
        public InterruptedException interruptError;

        OrOperator(AttributeMap attributes) {
            super(attributes);
        }

        OrOperator() {
            // Logical OR at PRECEDENCE_40, against AND's PRECEDENCE_50, also with
            // Associativity.NONE.
            super(OR_SYMBOL, OR_SYMBOL, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_40, Associativity.NONE);
        }

        public BufferedOutputStream buffered() {
            return null;
        }
    }

    private static class NotOperator extends ExpressionBase {
        NotOperator(AttributeMap attributes) {
            super(attributes);
        }

        NotOperator() {
            // Uses expression type OPERATOR_LOGIC_NOT at PRECEDENCE_160; the ExpressionBase
            // constructor takes no associativity.
            super(NOT_SYMBOL, NOT_SYMBOL, MatrixType.OPERATOR_LOGIC_NOT, PrecedenceLevels.PRECEDENCE_160);
        }

        protected ObjectStreamField notStreamField() {
            return null;
        }

        protected System system() {
            return null;
        }
    }

    private static class NotEqualOperator extends InfixOperator {
        public Float floatValue;
        protected LineNumberReader lineReader;
        private DoubleBuffer doubleBuffer;
        private StringReader stringReader;

        NotEqualOperator(AttributeMap attributes) {
            super(attributes);
        }

        NotEqualOperator() {
            // Passes a Unicode symbol with "!=" as alias, at PRECEDENCE_90 like equality.
            super("\u2260", NOT_EQUAL_SYMBOL, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_90, Associativity.NONE);
        }

        private Class classRef() {
            return null;
        }

        protected Character charValue() {
            return null;
        }

        public PrintWriter printer() {
            return null;
        }

        protected OutputStream outputStream() {
            return null;
        }
    }

    private static class EqualOperator extends InfixOperator {
        protected Long longCache;
        protected ObjectStreamException streamError;

        EqualOperator(AttributeMap attributes) {
            super(attributes);
        }

        EqualOperator() {
            // "=" is the symbol and "==" the alias; OPERATOR_EQUAL is the type create switches on.
            super("=", "==", MatrixType.OPERATOR_EQUAL, PrecedenceLevels.PRECEDENCE_90, Associativity.NONE);
        }

        private UnsupportedOperationException equalError() {
            return null;
        }
    }

    private static class LessOperator extends InfixOperator {
        protected NoSuchFieldException fieldError;
        protected UnsupportedOperationException unsupportedError;
        protected CharArrayWriter charWriter;
        private Boolean flag;

        LessOperator(AttributeMap attributes) {
            super(attributes);
        }

        LessOperator() {
            // The four ordering operators share PRECEDENCE_100, while equality and inequality use
            // PRECEDENCE_90.
            super(LESS_SYMBOL, LESS_SYMBOL, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_100, Associativity.NONE);
        }

        private InputStreamReader openReader() {
            return null;
        }

        protected Iterable iterable() {
            return null;
        }
    }

    private static class LessEqualOperator extends InfixOperator {
        public InputStreamReader reader;
        protected Math mathHelper;
        private StackOverflowError stackError;
        private IndexOutOfBoundsException boundsError;

        LessEqualOperator(AttributeMap attributes) {
            super(attributes);
        }

        LessEqualOperator() {
            // Passes a Unicode symbol with ASCII "<=" as alias; the greater-or-equal class follows
            // the same pattern.
            super("\u2264", LESS_EQUAL_SYMBOL, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_100, Associativity.NONE);
        }

        public ObjectStreamField streamField() {
            return null;
        }

        protected CharConversionException conversionError() {
            return null;
        }
    }

    private static class GreaterOperator extends InfixOperator {
        GreaterOperator(AttributeMap attributes) {
            super(attributes);
        }

        GreaterOperator() {
            super(GREATER_SYMBOL, GREATER_SYMBOL, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_100, Associativity.NONE);
        }

        private ProcessBuilder processBuilder() {
            return null;
        }

        protected InterruptedException interruptSignal() {
            return null;
        }

        public ArrayIndexOutOfBoundsException indexError() {
            return null;
        }

        public MappedByteBuffer mappedBuffer() {
            return null;
        }
    }

    private static class GreaterEqualOperator extends InfixOperator {
        public ClassCastException castError;
        protected VerifyError verifyError;

        GreaterEqualOperator(AttributeMap attributes) {
            super(attributes);
        }

        GreaterEqualOperator() {
            super("\u2265", GREATER_EQUAL_SYMBOL, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_100, Associativity.NONE);
        }
    }
}
