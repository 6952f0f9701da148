/*
 * Converts between calculator tokens and Symja text in both directions. Writer walks the token
 * list once, gathering digits in a number buffer and keeping a stack of Frames, one per open
 * bracket or function, each building the text of its current argument. Closing a frame turns its
 * arguments into Symja text that becomes one operand of the frame below. Reader walks a Symja
 * expression tree recursively and appends tokens, passing a level that tells when a part needs
 * brackets. The static maps are filled once at class load and only read afterwards by both.
 */
package app.core.format;

import app.data.model.ExpressionList;
import app.engine.expr.variable.VariableToken;
import app.expr.operators.ValueOperator;
import app.expr.token.StringToken;
import app.expr.token.Token;
import app.expr.tokens.NumberToken;
import eval.config.AngleUnit;
import eval.config.EvaluateConfig;
import eval.error.detail.UnfilledPositionException;
import app.engine.functions.util.format.ExpressionType;
import math.parser.MatrixType;
import linalg.impl.MatrixObject;
import math.parser.operator.OperatorFactory;
import app.expr.operators.BaseOperator;
import app.expr.operators.InfixOperator;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IComplex;
import org.matheclipse.core.interfaces.IComplexNum;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.INum;
import org.matheclipse.core.interfaces.IReal;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.parser.ExprParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tokens to Symja text ({@link #format(ExpressionList, EvaluateConfig)}), Symja text or results
 * back to tokens ({@link #parse(String)}), and Symja expressions to text.
 * <p>
 * Token shapes read here: a function token (FUN_*, FUNCTION) opens its argument list, which a
 * B_*_CLOSE token ends; a bracket opener right after it belongs to it. Arguments are split by
 * TERM_SEPARATOR. A fraction is B_FRACTION_OPEN numerator OPERATOR_FRACTION denominator
 * B_FRACTION_CLOSE; an exponent is OPERATOR_POWER or B_SUPERSCRIPT_OPEN .. B_SUPERSCRIPT_CLOSE.
 * Postfix tokens (%, °, ′, ″, SI prefixes, °F/°C) act on the operand before them. Unclosed
 * brackets are closed at the end.
 */
public final class Formatter {
    /** Symja heads of the function token kinds. */
    private static final Map<MatrixType, String> HEADS = new EnumMap<>(MatrixType.class);
    /** Display symbols of the function token kinds made by {@link #parse(String)}. */
    private static final Map<String, MatrixType> KINDS = new HashMap<>();
    /**
     * Display symbol of each token kind, filled together with HEADS by head(); Reader labels the
     * function and constant tokens it makes with these.
     */
    private static final Map<MatrixType, String> SYMBOLS = new EnumMap<>(MatrixType.class);
    /** Powers of ten of the SI prefixes, for prefix tokens that carry no value. */
    private static final Map<String, String> PREFIXES = new HashMap<>();
    /** Symja forms of the BASE-N operators (FunctionDefinitions), by operator string. */
    private static final Map<String, String> BASE_N = new HashMap<>();

    static {
        // Each call fills HEADS, SYMBOLS and KINDS at once; KINDS is keyed by the Symja head, so a
        // later call with the same head would replace the earlier kind.
        head(MatrixType.FUN_SIN, "Sin", "sin");
        head(MatrixType.FUN_COS, "Cos", "cos");
        head(MatrixType.FUN_TAN, "Tan", "tan");
        head(MatrixType.FUN_COT, "Cot", "cot");
        head(MatrixType.FUN_SEC, "Sec", "sec");
        head(MatrixType.FUN_CSC, "Csc", "csc");
        head(MatrixType.FUN_ARCSIN, "ArcSin", "sin⁻¹");
        head(MatrixType.FUN_ARCCOS, "ArcCos", "cos⁻¹");
        head(MatrixType.FUN_ARCTAN, "ArcTan", "tan⁻¹");
        head(MatrixType.FUN_ARCCOT, "ArcCot", "cot⁻¹");
        head(MatrixType.FUN_ARG, "Arg", "arg");
        head(MatrixType.FUN_LOG10, "Log10", "log");
        // FUN_LOG_N and FUN_LOG10 share the display symbol "log", so Reader shows both the same
        // way.
        head(MatrixType.FUN_LOG_N, "Log", "log");
        head(MatrixType.FUN_SQRT, "Sqrt", "√");
        head(MatrixType.FUN_ABS, "Abs", "Abs");
        head(MatrixType.FUN_I_SURD, "ISurd", "ˣ√");
        head(MatrixType.FUN_NUMERIC_DERIVATIVE, "NumericDerivative", "d/dx");
        head(MatrixType.FUN_DERIVATIVE, "D", "d/dx");
        head(MatrixType.FUN_DEFINED_INTEGRATE, "Integrate", "∫");
        head(MatrixType.FUN_UNDEFINED_INTEGRATE, "UndefinedIntegrate", "∫");
        head(MatrixType.FUN_SUM, "Sum", "Σ");
        head(MatrixType.FUN_PRODUCT, "Product", "Π");
        head(MatrixType.FUN_LIMIT, "Limit", "lim");
        head(MatrixType.FUN_LIST, "List", "List");
        head(MatrixType.FUN_MIXED_FRACTION, "MixedFraction", "MixedFraction");
        head(MatrixType.FUN_SIMPLIFY, "Simplify", "Simplify");
        head(MatrixType.FUN_FACTOR, "Factor", "Factor");
        head(MatrixType.FUN_EXPAND_ALL, "ExpandAll", "Expand");
        head(MatrixType.FUN_SOLVE, "Solve", "Solve");
        head(MatrixType.FUN_POL, "Pol", "Pol");
        head(MatrixType.FUN_REC, "Rec", "Rec");
        // Derivative is a second Symja head that reads back as the derivative kind; HEADS still
        // holds D for that kind, so writing always uses D.
        KINDS.put("Derivative", MatrixType.FUN_DERIVATIVE);
        KINDS.put("Log", MatrixType.FUN_LOG_N);
        // Constants go into the same three maps; isConstant, which tests the CONST_ name prefix,
        // later makes Writer emit them as operands instead of opening a frame.
        constant(MatrixType.CONST_PI, "Pi", "π");
        constant(MatrixType.CONST_E, "E", "e");
        constant(MatrixType.CONST_I, "I", "i");
        constant(MatrixType.CONST_INFINITY, "Infinity", "∞");
        constant(MatrixType.CONST_COMPLEX_INFINITY, "ComplexInfinity", "∞̃");
        constant(MatrixType.CONST_TRUE, "True", "true");
        constant(MatrixType.CONST_FALSE, "False", "false");
        constant(MatrixType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate");
        // Pairs laid out as operator string, then Symja function name; the loop below steps by
        // two, so the array must keep an even length.
        String[] bitOperators = {OperatorFactory.NOT, "BitNot", OperatorFactory.AND, "BitAnd",
                OperatorFactory.NAND, "BitNand", OperatorFactory.OR, "BitOr", OperatorFactory.NOR, "BitNor",
                OperatorFactory.XOR, "BitXor", OperatorFactory.XNOR, "BitXnor", OperatorFactory.SHIFT_LEFT,
                "BitShiftLeft", OperatorFactory.SHIFT_RIGHT, "BitShiftRight",
                OperatorFactory.UNSIGNED_SHIFT_RIGHT, "BitUnsignedShiftRight"};
        for (int i = 0; i < bitOperators.length; i += 2) {
            BASE_N.put(bitOperators[i], bitOperators[i + 1]);
        }
        // Pairs of SI prefix and power of ten; for example "k" becomes "10^3", so a value-less
        // prefix token after 5 writes as (5*10^3).
        String[] prefixes = {"f", "-15", "p", "-12", "n", "-9", "µ", "-6", "m", "-3",
                "k", "3", "M", "6", "G", "9", "T", "12", "P", "15", "E", "18"};
        for (int i = 0; i < prefixes.length; i += 2) {
            PREFIXES.put(prefixes[i], "10^" + prefixes[i + 1]);
        }
    }

    private Formatter() {
    }

    /**
     * The display symbol is kept only for Reader; Writer uses the head, and parsing uses the
     * head-to-kind direction.
     */
    private static void head(MatrixType type, String head, String symbol) {
        HEADS.put(type, head);
        SYMBOLS.put(type, symbol);
        KINDS.put(head, type);
    }

    private static void constant(MatrixType type, String head, String symbol) {
        head(type, head, symbol);
    }

    /**
     * Symja text of the tokens under the config (angle unit of trigonometric functions and DMS
     * marks, values of the variables not kept symbolic).
     *
     * @throws UnfilledPositionException when an empty block is left
     */
    public static String format(ExpressionList expressions, EvaluateConfig config) {
        // Each call gets a fresh Writer because Writer holds the frame stack, number buffer and
        // DMS flag for one pass; a null config falls back to EvaluateConfig.create().
        return new Writer(config == null ? EvaluateConfig.create() : config).write(expressions);
    }

    /**
     * Symja text of the tokens under the default config.
     */
    public static String toText(ExpressionList expressions) {
        return format(expressions, null);
    }

    public static String format(IExpr expr) {
        return expr.toString();
    }

    /**
     * Tokens of Symja text (parsed, not evaluated).
     */
    public static ExpressionList parse(String text) {
        // EvalEngine.get() supplies the engine of the current thread; the parsed tree goes
        // straight to toTokens without evaluation.
        return toTokens(new ExprParser(EvalEngine.get(), true).parse(text));
    }

    /**
     * Tokens that show a Symja expression: numbers as NumberTokens, a quotient as a fraction, a
     * square root as √, lists in braces, functions by their token kind.
     */
    public static ExpressionList toTokens(IExpr expr) {
        ExpressionList list = new ExpressionList();
        // Level 0 means the top expression is never bracketed.
        new Reader(list).expr(expr, 0);
        return list;
    }

    /**
     * Name of a variable in Symja: lower-case names are kept, others (A, C, D, E, X, ...) are
     * prefixed with '$' so that they cannot meet a Symja name; Symja lower-cases that form.
     */
    private static String variableName(String name) {
        // Example: "x" stays "x" and "A" becomes "$A". Reader.symbol turns a two-character "$a"
        // back into "A", so longer names that are not lower-case do not come back in their
        // original form.
        return name.equals(name.toLowerCase()) ? name : "$" + name;
    }

    /**
     * State of one open bracket or function during writing. The root frame has a null opener, and
     * every other frame is created for a token in write().
     */
    private static final class Frame {
        final Token opener;
        final List<String> args = new ArrayList<>();
        /**
         * Replaced rather than cleared by bitOperation and nextArgument, so it cannot be final.
         */
        StringBuilder text = new StringBuilder();
        /**
         * Index in text where the latest operand begins; postfix wraps from here to the end.
         */
        int operandStart;
        /**
         * True right after an operand, so a following operand gets an implicit '*' or '+'.
         */
        boolean operandEnded;
        /**
         * Count of ')' to append after the next operand; polar and prefix bit operators raise it.
         */
        int pendingClose;

        Frame(Token opener) {
            this.opener = opener;
        }

        /** BASE-N operators of the argument (below arithmetic): the parts between them, their functions and levels. */
        final List<String> bitParts = new ArrayList<>();
        /**
         * Parallel to bitLevels; bitParts holds one entry more than these once the argument ends.
         */
        final List<String> bitFunctions = new ArrayList<>();
        final List<Integer> bitLevels = new ArrayList<>();

        /**
         * The text so far becomes one finished part and a fresh builder starts the next part.
         * operandEnded is reset so the first operand after the operator gets no implicit '*'.
         */
        void bitOperation(String function, int level) {
            bitParts.add(text.toString());
            bitFunctions.add(function);
            bitLevels.add(level);
            text = new StringBuilder();
            operandEnded = false;
        }

        void nextArgument() {
            // Only when bit operators were seen: the last part is added, and the whole argument is
            // rebuilt as nested calls before it is stored.
            if (!bitFunctions.isEmpty()) {
                bitParts.add(text.toString());
                text = new StringBuilder(bitText());
            }
            args.add(text.toString());
            text = new StringBuilder();
            operandEnded = false;
        }

        /** The BASE-N operations as nested functions, higher levels first, equal levels left to right. */
        private String bitText() {
            Deque<String> values = new ArrayDeque<>();
            Deque<Integer> pending = new ArrayDeque<>();
            // values always holds one more entry than pending, so every reduce finds two operands.
            values.push(bitParts.get(0));
            for (int i = 0; i < bitFunctions.size(); i++) {
                while (!pending.isEmpty() && bitLevels.get(pending.peek()) >= bitLevels.get(i)) {
                    reduce(values, pending.pop());
                }
                pending.push(i);
                values.push(bitParts.get(i + 1));
            }
            while (!pending.isEmpty()) {
                reduce(values, pending.pop());
            }
            // Cleared so that the next argument of this frame starts with no bit operations.
            bitParts.clear();
            bitFunctions.clear();
            bitLevels.clear();
            return values.pop();
        }

        private void reduce(Deque<String> values, int operation) {
            // Right is popped first because it was pushed last; swapping the pops would swap the
            // operands.
            String right = values.pop();
            // each operand in brackets: an empty one, an operator without its operand, is a syntax error
            values.push(bitFunctions.get(operation) + "((" + values.pop() + "),(" + right + "))");
        }
    }

    /**
     * Single-pass writer; one instance serves one format call.
     */
    private static final class Writer {
        private final EvaluateConfig config;
        private final Deque<Frame> frames = new ArrayDeque<>();
        /**
         * Digits and the decimal point of consecutive digit tokens, waiting to become one operand.
         */
        private final StringBuilder number = new StringBuilder();
        /**
         * True right after a degree, minute or second mark, so that the next juxtaposed operand is
         * added rather than multiplied.
         */
        private boolean dms;

        Writer(EvaluateConfig config) {
            this.config = config;
        }

        String write(ExpressionList expressions) {
            frames.push(new Frame(null));
            for (int i = 0; i < expressions.size(); i++) {
                Token token = expressions.get(i);
                MatrixType type = token.getType();
                // isDigit relies on DIGIT_0 through DECIMAL_SEPARATOR being contiguous in the
                // enum.
                if (isDigit(type)) {
                    number.append(type == MatrixType.DECIMAL_SEPARATOR ? "." : token.getSymbol());
                    continue;
                }
                // Any other token ends the number first; for example, digits 1, 2 followed by x
                // give "12*x".
                flushNumber();
                // Since && binds tighter than ||, this opens a frame for a bracket opener, for a
                // kind with a head that is not a constant, or for a FUNCTION token.
                if (isOpener(type) || HEADS.containsKey(type) && !isConstant(type)
                        || type == MatrixType.FUNCTION) {
                    frames.push(new Frame(token));
                    // A bracket right after a function token without its own bracket ("sin", not "sin(") is its own.
                    if (!isOpener(type) && !token.getSymbol().endsWith("(") && i + 1 < expressions.size()
                            && isOpener(expressions.get(i + 1).getType())
                            && expressions.get(i + 1).getType() != MatrixType.B_FRACTION_OPEN) {
                        // Skipping the opener leaves one frame for the function, whose closer then
                        // ends the argument list. A fraction opener is never skipped, because the
                        // fraction needs its own frame for its ")/(" split.
                        i++;
                    }
                } else if (isCloser(type)) {
                    // A closer with no open frame is written as a literal ')' into the root text.
                    if (frames.size() > 1) {
                        close();
                    } else {
                        operator(")");
                    }
                } else if (type == MatrixType.OPERATOR_MUL && i > 0 && i + 1 < expressions.size()
                        && expressions.get(i - 1) instanceof MatrixObject && expressions.get(i + 1) instanceof MatrixObject) {
                    operator("."); // the product of two matrices is the matrix product
                } else {
                    single(token);
                }
            }
            flushNumber();
            // Frames close innermost first, each becoming an operand of the one below, until only
            // the root is left.
            while (frames.size() > 1) {
                close();
            }
            Frame root = frames.pop();
            // Stores the root's last argument; top-level separators give comma-joined text, so "1,
            // 2" becomes "1,2".
            root.nextArgument();
            return String.join(",", root.args);
        }

        private void single(Token token) {
            Frame frame = frames.peek();
            String symbol = token.getSymbol();
            if (token instanceof VariableToken) {
                // a variable not kept symbolic stands for its stored value
                ExpressionList value = ((VariableToken) token).getValue();
                // A variable stays symbolic when the config keeps it or when it has no stored
                // value. Otherwise its value is formatted with the same config and bracketed; a
                // stored 3 writes as "(3)".
                boolean kept = config.isVariableKept(symbol) || value == null || value.isEmpty();
                operand(kept ? variableName(token.getDescription()) : "(" + format(value, config) + ")");
                return;
            }
            switch (token.getType()) {
                case EMPTY_BLOCK:
                    throw new UnfilledPositionException(new Token[]{token});
                case TERM_SEPARATOR:
                    // The separator finishes the current argument of the innermost frame, not of
                    // the root.
                    frame.nextArgument();
                    break;
                case OPERATOR_PLUS:
                    operator("+");
                    break;
                case OPERATOR_SUBTRACT:
                case OPERATOR_NEGATIVE:
                    operator("-");
                    break;
                case OPERATOR_MUL:
                    operator("*");
                    break;
                case OPERATOR_DIV:
                    operator("/");
                    break;
                case OPERATOR_POWER:
                    operator("^");
                    break;
                case OPERATOR_EXP:
                    // The exponent key writes as a power of ten: 2, EXP, 3 gives "2*10^3".
                    operator("*10^");
                    break;
                case OPERATOR_FRACTION:
                    boolean inFraction = frame.opener != null
                            && frame.opener.getType() == MatrixType.B_FRACTION_OPEN;
                    // In a fraction frame this closes the numerator and opens the denominator.
                    // With 1 and 2, the frame text is "1)/(2", and close() wraps it as
                    // "((1)/(2))".
                    operator(inFraction ? ")/(" : "/");
                    break;
                case OPERATOR_MOD:
                    // Symja infix form: a~Mod~b reads as Mod(a,b).
                    operator("~Mod~");
                    break;
                case OPERATOR_PERMUTATION:
                    operator("~Permutation~");
                    break;
                case OPERATOR_COMBINATION:
                    operator("~Binomial~");
                    break;
                case OPERATOR_QUOTIENT:
                    operator("~Quotient~");
                    break;
                case OPERATOR_DOT_PRODUCT:
                    operator(".");
                    break;
                case OPERATOR_EQUAL:
                    operator("==");
                    break;
                case OPERATOR_RULE:
                    operator("->");
                    break;
                case OPERATOR_LOGIC_NOT:
                    operator("!");
                    break;
                case OPERATOR_POLAR:
                    // r∠θ = r·e^(iθ), θ in the angle unit
                    operator("*E^(I*" + angleFactor() + "*");
                    frame.pendingClose++;
                    break;
                case OPERATOR_FACTORIAL:
                    // The empty prefix leaves the operand as it is: 5 gives "5!".
                    postfix("", "!");
                    break;
                case OPERATOR_PERCENT:
                    postfix("Percent(", ")");
                    break;
                case OPERATOR_ENGINEER:
                    String value = token instanceof ValueOperator
                            ? ((ValueOperator) token).getValue() : PREFIXES.get(symbol);
                    postfix("(", "*" + value + ")");
                    break;
                case OPERATOR_CONVERSION_F_TO_C:
                    // 212 followed by this mark writes as "((212-32)*5/9)".
                    postfix("((", "-32)*5/9)");
                    break;
                case OPERATOR_CONVERSION_C_TO_F:
                    postfix("(", "*9/5+32)");
                    break;
                case DEGREE:
                    // In radian mode 30° becomes "(30*(Pi/180))"; dms stays set for the next
                    // operand.
                    postfix("(", "*" + angleFactor() + ")");
                    dms = true;
                    break;
                case MINUTE:
                    postfix("(", "*" + angleFactor() + "/60)");
                    dms = true;
                    break;
                case SECOND:
                    postfix("(", "*" + angleFactor() + "/3600)");
                    dms = true;
                    break;
                case NUMBER:
                    operand(numberText((NumberToken) token));
                    break;
                case EXPR_VARIABLE:
                    operand(variableName(symbol));
                    break;
                case STRING:
                    // Appended raw, without operand bookkeeping, so it causes no implicit '*' and
                    // is not a postfix target.
                    frame.text.append(symbol);
                    break;
                default:
                    if (isConstant(token.getType())) {
                        operand(HEADS.get(token.getType()));
                    } else if (token instanceof ExpressionType) {
                        // matrices and vectors write their own cells
                        operand(((ExpressionType<?>) token).format(config));
                    } else if (token.isInfixOperator() || token.isPrefixOperator()
                            || token.getType() == MatrixType.OPERATOR) {
                        // Only BaseOperator tokens whose operator string appears in BASE_N are
                        // rewritten; all others keep their symbol.
                        String bitFunction = token instanceof BaseOperator
                                ? BASE_N.get(((BaseOperator) token).getOperatorString()) : null;
                        if (bitFunction == null) {
                            operator(symbol);
                        } else if (token instanceof InfixOperator) {
                            // The infix bit operator splits the argument at this point, and
                            // nextArgument later nests the parts by precedence.
                            frame.bitOperation(bitFunction, token.getPrecedence());
                        } else {
                            // NOT binds to the operand after it
                            operator(bitFunction + "(");
                            frame.pendingClose++;
                        }
                    } else {
                        // Any remaining token is written as an operand under its own symbol.
                        operand(symbol);
                    }
            }
        }

        /** Angle of one degree in the config's unit. */
        private String angleFactor() {
            AngleUnit unit = config.getAngleUnit();
            // In degree mode one degree is 1, in gradians (10/9), and otherwise, as in radians,
            // (Pi/180).
            return unit == AngleUnit.DEGREE ? "1" : unit == AngleUnit.GRADIAN ? "(10/9)" : "(Pi/180)";
        }

        /**
         * Clears operandEnded and dms so that the operand after an operator is neither multiplied
         * nor added.
         */
        private void operator(String text) {
            Frame frame = frames.peek();
            frame.text.append(text);
            frame.operandEnded = false;
            dms = false;
        }

        private void operand(String text) {
            Frame frame = frames.peek();
            if (frame.operandEnded) {
                // 12°30′ is 12° + 30′; any other juxtaposition is a product
                frame.text.append(dms ? "+" : "*");
            }
            dms = false;
            // Recorded before appending, so a following postfix wraps exactly this operand,
            // including a closed frame's text passed in by close().
            frame.operandStart = frame.text.length();
            frame.text.append(text);
            frame.operandEnded = true;
            // Emits the brackets owed by polar or BitNot right after their operand.
            for (; frame.pendingClose > 0; frame.pendingClose--) {
                frame.text.append(')');
            }
        }

        /** Wraps the last operand as before + operand + after. */
        private void postfix(String before, String after) {
            Frame frame = frames.peek();
            // The suffix goes at the very end, which assumes the latest operand is still the tail
            // of the text.
            frame.text.insert(frame.operandStart, before).append(after);
            frame.operandEnded = true;
        }

        private void flushNumber() {
            if (number.length() == 0) return;
            String digits = number.toString();
            number.setLength(0);
            // A leading point gets a 0, so ".5" becomes "0.5", which writes as "(5/10)".
            operand(rational(new BigDecimal(digits.startsWith(".") ? "0" + digits : digits)));
        }

        private String numberText(NumberToken token) {
            BigDecimal value = token.toBigDecimal();
            // Non-rationalized numbers keep their decimal string; negatives are bracketed, so -2
            // gives "(-2)".
            String text = token.isRationalize() ? rational(value) : value.toPlainString();
            return value.signum() < 0 ? "(" + text + ")" : text;
        }

        /** Exact form of a typed decimal: 0.25 is (25/100). */
        private String rational(BigDecimal value) {
            // A scale of zero or less means a whole number: 1E+3 has scale -3 and writes as
            // "1000". 0.25 has unscaled value 25 and scale 2, giving "(25/100)".
            if (value.scale() <= 0) return value.toBigInteger().toString();
            return "(" + value.unscaledValue() + "/" + BigInteger.TEN.pow(value.scale()) + ")";
        }

        private void close() {
            // Only called while a non-root frame is on top, so opener is never null here.
            Frame frame = frames.pop();
            // Finishing the last argument first means args is never empty, so get(0) below always
            // exists.
            frame.nextArgument();
            List<String> a = frame.args;
            String body = String.join(",", a);
            MatrixType type = frame.opener.getType();
            String text;
            switch (type) {
                case B_SUPERSCRIPT_OPEN:
                    // This goes into the enclosing frame as an operator and an operand: x followed
                    // by a superscript 2 gives "x^(2)".
                    operator("^");
                    operand("(" + body + ")");
                    return;
                case B_FRACTION_OPEN:
                    // Double brackets around the ")/(" split give "((num)/(den))".
                    text = "((" + body + "))";
                    break;
                case B_SQRT_OPEN:
                    text = "Sqrt(" + body + ")";
                    break;
                case B_ABS_OPEN:
                    text = "Abs(" + body + ")";
                    break;
                case B_LIST_OPEN:
                    text = "{" + body + "}";
                    break;
                case FUN_SIN: case FUN_COS: case FUN_TAN: case FUN_COT: case FUN_SEC: case FUN_CSC:
                case FUN_ARCSIN: case FUN_ARCCOS: case FUN_ARCTAN: case FUN_ARCCOT: case FUN_ARG:
                    // The angle unit selects the head: in degree mode sin 30 writes as
                    // "SinDegree(30)"; in radians no suffix is added.
                    text = HEADS.get(type) + angleSuffix() + "(" + body + ")";
                    break;
                case FUN_DEFINED_INTEGRATE: case FUN_SUM: case FUN_PRODUCT:
                    // ∫(f, a, b), Σ(f, a, b) in x
                    text = HEADS.get(type) + "(" + a.get(0) + ",{x," + rest(a, 1) + "})";
                    break;
                case FUN_UNDEFINED_INTEGRATE: case FUN_DERIVATIVE:
                    // A single argument gets x as the variable: D of f writes as "D(f,x)".
                    text = HEADS.get(type) + "(" + (a.size() == 1 ? body + ",x" : body) + ")";
                    break;
                case FUN_LIMIT:
                    text = "LimitAt(" + body + ")";
                    break;
                case FUN_LIST:
                    text = "{" + body + "}";
                    break;
                case FUN_POL:
                    // Pol(a,b) writes as "{Norm({a,b}),ArcTan(a,b)}" with the unit suffix on
                    // ArcTan.
                    text = "{Norm({" + body + "}),ArcTan" + angleSuffix() + "(" + body + ")}";
                    break;
                case FUN_REC:
                    String r = a.get(0), t = rest(a, 1);
                    // Rec(r,t) writes as "{(r)*Cos(t),(r)*Sin(t)}"; r is bracketed so that a sum
                    // stays whole.
                    text = "{(" + r + ")*Cos" + angleSuffix() + "(" + t + "),(" + r + ")*Sin"
                            + angleSuffix() + "(" + t + ")}";
                    break;
                case FUNCTION:
                    String name = frame.opener.getSymbol();
                    // The token's own name is used, with "(" added only when it does not already
                    // end in one.
                    text = (name.endsWith("(") ? name : name + "(") + body + ")";
                    break;
                default:
                    String head = HEADS.get(type);
                    // Kinds without a head, such as plain parentheses, write as a bare bracketed
                    // body.
                    text = (head == null ? "" : head) + "(" + body + ")";
            }
            operand(text);
        }

        private String angleSuffix() {
            AngleUnit unit = config.getAngleUnit();
            return unit == AngleUnit.DEGREE ? "Degree" : unit == AngleUnit.GRADIAN ? "Gradian" : "";
        }

        private static String rest(List<String> args, int from) {
            // from is clamped to the list size, so a start past the end gives an empty string.
            return String.join(",", args.subList(Math.min(from, args.size()), args.size()));
        }
    }

    private static boolean isDigit(MatrixType type) {
        // Depends on the declaration order of MatrixType: every kind between DIGIT_0 and
        // DECIMAL_SEPARATOR counts as a digit.
        return type.compareTo(MatrixType.DIGIT_0) >= 0 && type.compareTo(MatrixType.DECIMAL_SEPARATOR) <= 0;
    }

    private static boolean isConstant(MatrixType type) {
        return type.name().startsWith("CONST_");
    }

    private static boolean isOpener(MatrixType type) {
        // Openers and closers are recognised by name alone, so a new B_*_OPEN kind opens a frame
        // without further changes here.
        return type.name().startsWith("B_") && type.name().endsWith("_OPEN");
    }

    private static boolean isCloser(MatrixType type) {
        return type.name().startsWith("B_") && type.name().endsWith("_CLOSE");
    }

    /**
     * Writes a Symja expression as tokens, bracketing an operand whose precedence is below its
     * place (0 sum, 1 product, 2 power base).
     */
    private static final class Reader {
        /**
         * The list owned by toTokens; tokens are only appended, in reading order.
         */
        private final ExpressionList out;

        Reader(ExpressionList out) {
            this.out = out;
        }

        private void add(String symbol, MatrixType type) {
            out.add(new Token(symbol, type));
        }

        void expr(IExpr e, int level) {
            // Integers and fractions are tested before the floating-point branch, so exact values
            // are always marked for rationalizing.
            if (e.isInteger()) {
                number(new BigDecimal(((IInteger) e).toBigNumerator()), level, true);
            } else if (e.isFraction()) {
                IFraction f = (IFraction) e;
                // A negative fraction at level 1 gives "(", "-", fraction(1,2), ")"; at level 0
                // the brackets are left out.
                if (f.isNegative()) minus(level);
                fraction(F.ZZ(f.toBigNumerator().abs()), F.ZZ(f.toBigDenominator()));
                if (f.isNegative() && level > 0) add(")", MatrixType.B_PARENTHESES_CLOSE);
            } else if (e instanceof IReal && e instanceof INum) {
                // Floating-point reals become plain decimals with rationalizing turned off.
                number(decimal((IReal) e), level, false);
            } else if (e instanceof IComplexNum || e instanceof IComplex) {
                complex(e.re(), e.im(), level);
            } else if (e instanceof ISymbol) {
                symbol((ISymbol) e);
            } else if (e.isAST()) {
                ast((IAST) e, level);
            } else {
                // Anything not handled above becomes a single STRING token holding Symja's text.
                add(e.toString(), MatrixType.STRING);
            }
        }

        /** re + im·i, as "2+3i", "-i", "2i". */
        private void complex(IExpr re, IExpr im, int level) {
            // Bracketed only when nested and the real part is non-zero: 2+3i at level 1 gives
            // (2+3i), while 0-1i gives "-i" and 0+2i gives "2i".
            boolean bracket = level > 0 && !re.isZero();
            if (bracket) add("(", MatrixType.B_PARENTHESES_OPEN);
            if (!re.isZero()) {
                expr(re, 0);
                add(im.isNegative() ? "-" : "+", im.isNegative() ? MatrixType.OPERATOR_SUBTRACT : MatrixType.OPERATOR_PLUS);
            } else if (im.isNegative()) {
                add("-", MatrixType.OPERATOR_SUBTRACT);
            }
            // A magnitude of one is left out, so the result reads "i" rather than "1i".
            if (!im.abs().isOne()) expr(im.abs(), 1);
            add(SYMBOLS.get(MatrixType.CONST_I), MatrixType.CONST_I);
            if (bracket) add(")", MatrixType.B_PARENTHESES_CLOSE);
        }

        private void number(BigDecimal value, int level, boolean exact) {
            // Negatives are bracketed when nested: -3 at level 2 gives "(-3)". stripTrailingZeros
            // turns 2.50 into "2.5", and toPlainString keeps 100 as "100".
            boolean bracket = value.signum() < 0 && level > 0;
            if (bracket) add("(", MatrixType.B_PARENTHESES_OPEN);
            NumberToken token = new NumberToken(value.stripTrailingZeros().toPlainString());
            token.setRationalize(exact);
            out.add(token);
            if (bracket) add(")", MatrixType.B_PARENTHESES_CLOSE);
        }

        private BigDecimal decimal(IReal value) {
            // Machine doubles go through Double.toString; arbitrary-precision values go through
            // their apfloat text.
            if (value.isMachineNumber()) return new BigDecimal(Double.toString(value.doubleValue()));
            return new BigDecimal(value.apfloatValue().toString(true));
        }

        private void minus(int level) {
            // Opens a bracket when nested; the caller must add the matching close.
            if (level > 0) add("(", MatrixType.B_PARENTHESES_OPEN);
            add("-", MatrixType.OPERATOR_SUBTRACT);
        }

        private void symbol(ISymbol s) {
            String name = s.getSymbolName();
            MatrixType type = KINDS.get(name);
            // Constant heads such as Pi are shown by their display symbol, here π.
            if (type != null && isConstant(type)) {
                add(SYMBOLS.get(type), type);
            } else {
                // Reverses variableName: "$a" becomes "A"; every other name is kept as it is.
                String variable = name.startsWith("$") && name.length() == 2 ? name.substring(1).toUpperCase() : name;
                add(variable, MatrixType.EXPR_VARIABLE);
            }
        }

        private void fraction(IExpr numerator, IExpr denominator) {
            add("(", MatrixType.B_FRACTION_OPEN);
            // Both parts use level 0 because the fraction tokens already set them apart.
            expr(numerator, 0);
            add("/", MatrixType.OPERATOR_FRACTION);
            expr(denominator, 0);
            add(")", MatrixType.B_FRACTION_CLOSE);
        }

        private void ast(IAST a, int level) {
            if (a.isPlus()) {
                // Terms after the first are shown as subtraction when negative: Plus(x,-2) gives
                // "x-2". Those terms use level 1, so a nested sum gets brackets.
                if (level > 0) add("(", MatrixType.B_PARENTHESES_OPEN);
                for (int i = 1; i < a.size(); i++) {
                    IExpr term = a.get(i);
                    if (i > 1) {
                        boolean negative = term.isNegativeSigned();
                        add(negative ? "-" : "+", negative ? MatrixType.OPERATOR_SUBTRACT : MatrixType.OPERATOR_PLUS);
                        if (negative) term = term.negate();
                    }
                    expr(term, i > 1 ? 1 : 0);
                }
                if (level > 0) add(")", MatrixType.B_PARENTHESES_CLOSE);
            } else if (a.isTimes()) {
                times(a, level);
            } else if (a.isPower()) {
                power(a.base(), a.exponent(), level);
            } else if (a.isList()) {
                add("{", MatrixType.B_LIST_OPEN);
                arguments(a);
                add("}", MatrixType.B_LIST_CLOSE);
            } else if (a.isAST(F.Rule, 3)) {
                // Both sides of a rule use level 1, so a sum on either side is bracketed.
                expr(a.arg1(), 1);
                add("→", MatrixType.OPERATOR_RULE);
                expr(a.arg2(), 1);
            } else if (a.isAST(F.Equal, 3)) {
                expr(a.arg1(), 0);
                add("=", MatrixType.OPERATOR_EQUAL);
                expr(a.arg2(), 0);
            } else {
                String head = a.head().toString();
                MatrixType type = KINDS.get(head);
                // Unknown heads, and constant heads used as functions, become FUNCTION tokens
                // named by the head; known kinds use their display symbol.
                if (type == null || isConstant(type)) {
                    add(head, MatrixType.FUNCTION);
                } else {
                    add(SYMBOLS.get(type), type);
                }
                add("(", MatrixType.B_PARENTHESES_OPEN);
                arguments(a);
                add(")", MatrixType.B_PARENTHESES_CLOSE);
            }
        }

        private void arguments(IAST a) {
            for (int i = 1; i < a.size(); i++) {
                if (i > 1) add(",", MatrixType.TERM_SEPARATOR);
                expr(a.get(i), 0);
            }
        }

        private void times(IAST a, int level) {
            // Splits the factors by sign, numerator and denominator. Times(-1/2, x) gives
            // negative, numerator [x] and denominator [2], written as "-", then the fraction x/2.
            List<IExpr> numerator = new ArrayList<>();
            List<IExpr> denominator = new ArrayList<>();
            boolean negative = false;
            for (int i = 1; i < a.size(); i++) {
                IExpr f = a.get(i);
                if (f.isMinusOne()) {
                    negative = true;
                } else if (f.isFraction()) {
                    IFraction q = (IFraction) f;
                    // XOR toggles the sign, so two negative factors cancel.
                    negative ^= q.isNegative();
                    // A numerator of 1 is dropped; an empty numerator list later shows as 1.
                    if (!q.toBigNumerator().abs().equals(BigInteger.ONE)) numerator.add(F.ZZ(q.toBigNumerator().abs()));
                    denominator.add(F.ZZ(q.toBigDenominator()));
                } else if (f.isPower() && f.exponent().isNegativeSigned()) {
                    // x^-2 moves to the denominator as x^2.
                    denominator.add(F.Power(f.base(), f.exponent().negate()));
                } else if (f.isNumber() && f.isNegativeSigned()) {
                    negative = !negative;
                    numerator.add(f.negate());
                } else {
                    numerator.add(f);
                }
            }
            if (negative) minus(level);
            // Brackets only as a power base (level 2), and only for a positive product of several
            // factors or a quotient; a negative product is already bracketed by minus().
            boolean bracket = level > 1 && !negative && (numerator.size() > 1 || !denominator.isEmpty());
            if (bracket) add("(", MatrixType.B_PARENTHESES_OPEN);
            if (denominator.isEmpty()) {
                // Factors use level 1 when nested or after a minus, so a sum among them gets
                // brackets.
                product(numerator, level > 0 || negative ? 1 : 0);
            } else {
                add("(", MatrixType.B_FRACTION_OPEN);
                product(numerator, 0);
                add("/", MatrixType.OPERATOR_FRACTION);
                product(denominator, 0);
                add(")", MatrixType.B_FRACTION_CLOSE);
            }
            // At most one ')' is added here, since bracket is false whenever negative is true.
            if (negative && level > 0 || bracket) add(")", MatrixType.B_PARENTHESES_CLOSE);
        }

        private void product(List<IExpr> factors, int level) {
            if (factors.isEmpty()) {
                // An empty product shows as 1, as in the numerator of 1/x.
                number(BigDecimal.ONE, 0, true);
                return;
            }
            if (factors.size() == 1) {
                expr(factors.get(0), level);
                return;
            }
            for (int i = 0; i < factors.size(); i++) {
                IExpr f = factors.get(i);
                // 2√2 and 2x: a number before a factor that is no number needs no sign
                if (i > 0 && !(factors.get(i - 1).isNumber() && !f.isNumber())) {
                    add("×", MatrixType.OPERATOR_MUL);
                }
                expr(f, 1);
            }
        }

        private void power(IExpr base, IExpr exponent, int level) {
            // An exponent equal to 1/2 is shown as √ with the base in brackets.
            if (exponent.isNumEqualRational(F.C1D2)) {
                add(SYMBOLS.get(MatrixType.FUN_SQRT), MatrixType.FUN_SQRT);
                add("(", MatrixType.B_PARENTHESES_OPEN);
                expr(base, 0);
                add(")", MatrixType.B_PARENTHESES_CLOSE);
            } else if (exponent.isNegativeSigned()) {
                // A negative exponent becomes one over the positive power: x^-2 is shown as the
                // fraction 1/x^2.
                fraction(F.C1, F.Power(base, exponent.negate()));
            } else {
                // Level 2 on both sides brackets sums, quotients and negative numbers, so (x+1)^2
                // keeps its brackets.
                expr(base, 2);
                add("^", MatrixType.OPERATOR_POWER);
                expr(exponent, 2);
            }
        }
    }
}
