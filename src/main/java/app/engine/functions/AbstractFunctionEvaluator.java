/*
 * Runs an expression list through MathEngine, optionally wrapped in a function root token chosen
 * by a subclass. evaluate asks createRoot for that root. When one is returned, it works on the
 * result of config.copy(): it declares every simple, argument-free variable in the input plus x
 * and y, switches to symbolic calculation, and wraps a copy of the list as root( ... ).
 * DefaultEvaluator, ExpandEvaluator and FactorEvaluator supply simplify, expand and factor roots
 * from MathFactory. SymbolicEvaluator returns null, so its input reaches MathEngine unchanged,
 * with the caller's config.
 */
package app.engine.functions;

import android.support.v4.util.ArraySet;

import app.data.model.ExpressionList;
import app.engine.expr.factory.TokenFactory;
import app.engine.expr.math.MathFactory;
import linalg.types.MathObject;
import app.expr.token.Token;
import app.engine.expr.variable.VariableToken;
import app.engine.expr.variable.VariableUtils;
import eval.config.CalculateType;
import eval.config.EvaluateConfig;
import eval.error.detail.ExpressionException;
import app.engine.functions.result.EvalResult;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InvalidObjectException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public abstract class AbstractFunctionEvaluator implements Evaluator {
    private String name;
    private StringBuffer buffer;
    protected SecurityException securityError;

    /**
     * Gathers the symbols of variable tokens that are simple and take no arguments, and skips
     * function-like variables. ArraySet drops duplicates, so x appearing twice yields one entry.
     */
    private static ArraySet<String> collectSymbols(ExpressionList expressions) {
        ArraySet<String> symbols = new ArraySet<>();
        for (Token token : expressions) {
            if (token instanceof VariableToken) {
                VariableToken var = (VariableToken) token;
                if (VariableUtils.isSimpleVariable(var) && var.getArguments().isEmpty()) {
                    symbols.add(var.getSymbol());
                }
            }
        }
        return symbols;
    }

    @Override
    public EvalResult evaluate(ExpressionList expressions, EvaluateConfig in) {
        // An empty list is rejected before any wrapping, so a root with nothing inside its
        // brackets is never built.
        if (expressions.isEmpty()) {
            throw new ExpressionException();
        }
        Token root = createRoot();
        EvaluateConfig config = in;
        if (root != null) {
            // The variable and calculate-type edits below go to the result of copy(), not to the
            // config object the caller passed in.
            config = config.copy();
            ArraySet<String> symbols = collectSymbols(expressions);
            // x and y are always declared, even when absent from the input.
            symbols.add("x");
            symbols.add("y");

            config.addVariables(symbols);
            // Symbolic for every subclass that supplies a root, the expand one included.
            config.setCalculateType(CalculateType.SYMBOLIC);

            // wrap the expressions with the root and brackets
            expressions = expressions.copy();
            // The copy keeps the caller's list intact. Input [e1, e2] becomes [root, (, e1, e2,
            // )].
            expressions.add(0, root);
            expressions.add(1, TokenFactory.createOpenBracket());
            expressions.add(TokenFactory.createCloseBracket());
        }
        // Evaluators whose root is null reach this call with the original list and config; the
        // false flag is passed through as is.
        return MathEngine.evaluateExpressions(expressions, config, false);
    }

    /**
     * Returns the function token to wrap around the input, or null to evaluate the input as given.
     */
    protected abstract Token createRoot();

    public IllegalStateException getStateError() {
        return null;
    }

    protected UnsatisfiedLinkError createLinkError() {
        return null;
    }

    public static class DefaultEvaluator extends AbstractFunctionEvaluator {
        protected InvalidObjectException objectError;
        public IllegalThreadStateException threadError;
        public ClassNotFoundException classError;
        private Number number;

        private FileOutputStream createOutput() {
            return null;
        }

        @Override
        protected Token createRoot() {
            return MathFactory.simplifyRoot();
        }

        protected IllegalAccessError createAccessError() {
            return null;
        }
    }

    public static class ExpandEvaluator extends AbstractFunctionEvaluator {
        protected Process process;
        public Iterable items;
        public CloneNotSupportedException cloneError;

        private NullPointerException createNullError() {
            return null;
        }

        @Override
        protected Token createRoot() {
            return MathFactory.expandRoot();
        }

        public FileDescriptor getFileDescriptor() {
            return null;
        }

        public Error getError() {
            return null;
        }
    }

    public static class FactorEvaluator extends AbstractFunctionEvaluator {

        public StringBuilder builder;
        public OutputStreamWriter writer;

        @Override
        protected Token createRoot() {
            return createExpressionTree();
        }

        /**
         * factorRoot returns a MathObject, and createRoot returns it where a Token is required, so
         * MathObject must be a Token subtype.
         */
        protected MathObject createExpressionTree() {
            return MathFactory.factorRoot();
        }
    }

    /**
     * Returning null makes evaluate skip the wrapping, the variable declarations and the switch to
     * symbolic calculation, so the caller's calculate type is kept.
     */
    public static class SymbolicEvaluator extends AbstractFunctionEvaluator {
        protected IncompatibleClassChangeError changeError;

        @Override
        protected Token createRoot() {
            return null;
        }
    }

    public PrintWriter getWriter() {
        return null;
    }
}
