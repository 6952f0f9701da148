/*
 * Wraps a Symja ExprEvaluator whose error and output streams are redirected into a buffer, so
 * messages Symja prints become the text of thrown exceptions. Every session runs all app
 * definitions once in its constructor; getInstance lazily makes the one shared session, and create
 * makes a separate one. evaluateExpressions formats tokens to Symja text and evaluates them under
 * the session lock. It then rejects unknown symbols, optionally forces a decimal, refuses non-real
 * values outside complex mode, and converts the result back to tokens.
 */
package app.engine.functions;

import app.core.format.Formatter;
import app.data.model.ExpressionList;
import app.engine.functions.result.EvalResult;
import eval.config.CalculateType;
import eval.config.EvaluateConfig;

import org.matheclipse.core.convert.VariablesSet;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * One Symja session with the app's definitions ({@link FunctionDefinitions}) loaded once.
 * Evaluations of one session run one at a time.
 */
public class MathEngine {
    /**
     * Set lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static MathEngine instance;
    private final ExprEvaluator evaluator = new ExprEvaluator();
    /** Symja writes its messages ("Infinite expression 1/0 encountered.") here. */
    private final ByteArrayOutputStream messages = new ByteArrayOutputStream();

    private MathEngine() {
        // Autoflush is on so each message is in the buffer before checked reads it.
        evaluator.getEvalEngine().setErrorPrintStream(new PrintStream(messages, true));
        evaluator.getEvalEngine().setOutPrintStream(new PrintStream(messages, true));
        // Each new session pays for loading every definition; create repeats this cost on every
        // call.
        for (String definition : FunctionDefinitions.getDefinitions()) {
            evaluator.eval(definition);
        }
    }

    /**
     * The calculator's session.
     */
    public static synchronized MathEngine getInstance() {
        if (instance == null) {
            instance = new MathEngine();
        }
        return instance;
    }

    /**
     * A session of its own for the programming editor, so that its definitions stay out of the
     * calculator's. Both tiers get the same engine.
     */
    public static MathEngine create(boolean pro) {
        // Builds a fresh, fully loaded session on every call; nothing caches it.
        return new MathEngine();
    }

    /**
     * Evaluates Symja text.
     *
     * @throws org.matheclipse.parser.client.SyntaxError on text Symja cannot read
     * @throws ArithmeticException with Symja's message when the result is infinite without
     *                             direction or indeterminate (1/0, 0/0)
     */
    public synchronized IExpr evaluate(String text) {
        // Clears the buffer first, so a failure reports only this evaluation's messages.
        messages.reset();
        return checked(evaluator.eval(text));
    }

    private IExpr checked(IExpr result) {
        if (result.isComplexInfinity() || result.isIndeterminate()) {
            // The buffer is read only on failure. When Symja printed nothing, the message falls
            // back to "Math error: " plus the result's text.
            String message = messages.toString().trim();
            throw new ArithmeticException(message.isEmpty() ? "Math error: " + result : message);
        }
        return result;
    }

    /**
     * Evaluates tokens under the config: angle unit, kept variables, symbolic or decimal output,
     * complex mode and precision.
     *
     * @param quiet true leaves Symja's warnings out of the session's messages
     */
    public static EvalResult evaluateExpressions(ExpressionList expressions, EvaluateConfig config, boolean quiet) {
        String text = Formatter.format(expressions, config);
        MathEngine engine = getInstance();
        IExpr result;
        // The quiet flag and the evaluation share one lock. evaluate is synchronized on the same
        // object, and the lock is reentrant, so no other thread can switch quiet mode in between.
        synchronized (engine) {
            engine.evaluator.getEvalEngine().setQuietMode(quiet);
            result = engine.evaluate(text, config);
        }
        // The value becomes tokens again through Formatter, while Symja's own text is kept as the
        // output string.
        return new EvalResult(expressions, Formatter.toTokens(result), result.toString());
    }

    private IExpr evaluate(String text, EvaluateConfig config) {
        IExpr result = evaluate(text);
        // Every free symbol left in the result is checked. A user symbol the config does not keep,
        // such as an undefined x in "x+1", throws IllegalArgumentException instead of giving a
        // symbolic answer. Built-in symbols skip the check.
        for (IExpr variable : VariablesSet.getVariables(result)) {
            if (variable.isSymbol() && !variable.isBuiltInSymbol() && !config.isVariableKept(Formatter.toTokens(variable).get(0).getSymbol())) {
                throw new IllegalArgumentException("Unknown variable: " + variable);
            }
        }
        if (config.getCalculateType() == CalculateType.DECIMAL) {
            int digits = config.getPrecision();
            // the precision flags (0, 1) ask for machine numbers, more is a number of digits
            IExpr numeric = digits > EvaluateConfig.ALTERNATE_FLAG ? F.N(result, F.ZZ(digits)) : F.N(result);
            // Chop turns near-zero parts, such as a tiny imaginary residue from numeric work, into
            // exact 0. The result is checked again because N can yield an infinite or
            // indeterminate value.
            result = checked(evaluator.eval(F.Chop(numeric)));
        }
        if (!config.isComplexMode() && result.isNumericFunction() && !evaluator.eval(F.Im(result)).isZero()) {
            throw new ArithmeticException("Non-real result: " + result);
        }
        return result;
    }
}
