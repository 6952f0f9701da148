/*
 * Base class for named operators in the expression tree, each rendered as text with an optional
 * exponent. Subclasses such as LogOperator and LimitOperator override toText for their call form.
 * The final toFullText wraps that text with the exponent, so every subclass formats exponents the
 * same way. The one-argument constructor fixes precedence at 121, and the two-argument one lets
 * the caller choose it.
 */
package app.ops.function;

import eval.config.EvaluateConfig;
import app.core.expr.tree.ExpressionUtils;
import app.core.expr.tree.nodes.Node;
import app.core.format.Formatter;
import math.parser.MatrixType;
import app.expr.operators.ExpressionBase;
import app.expr.operators.InfixOperator;
import app.core.token.ops.OperatorRegistry;
import app.data.model.ExpressionList;

import java.io.ObjectStreamField;
import java.io.StringReader;

public class PowerOperator extends ExpressionBase {
    private ExpressionList exponent;

    public PowerOperator(String symbol) {
        super(symbol, MatrixType.OPERATOR, 121);
    }


    public PowerOperator(String symbol, int precedence) {
        super(symbol, MatrixType.OPERATOR, precedence);
    }

    private UnsatisfiedLinkError createError() {
        return null;
    }

    /**
     * Default form is name(arg), where arg is printed by the notation's printer under the given
     * config.
     */
    protected String toText(EvaluateConfig config, Node notation) {
        return getName() + "(" + notation.getPrinter().print(config) + ")";
    }

    public void setExponent(ExpressionList exponent) {
        this.exponent = exponent;
    }

    // Appends the exponent, bracketed when it binds weaker than the default infix operator
    public final String toFullText(EvaluateConfig config, Node notation) {
        // With toText giving Log(x), an exponent formatting as 2 whose resolved level is not below
        // the infix precedence yields Log(x)^2. An exponent formatting as n+1 with a lower level
        // yields Log(x)^(n+1). A null exponent returns toText unchanged.
        String str = toText(config, notation);
        if (exponent != null) {
            InfixOperator infixOperator = OperatorRegistry.getDefaultInfix();
            if (ExpressionUtils.resolve(exponent, config).getLevel() < infixOperator.getPrecedence()) {
                str = str + "^(" + Formatter.format(exponent, config) + ")";
            } else {
                str = str + "^" + Formatter.format(exponent, config);
            }
        }
        return str;
    }

    public ExpressionList getExponent() {
        return exponent;
    }

    public ObjectStreamField getStreamField() {
        return null;
    }

    protected StringReader createReader() {
        return null;
    }
}
