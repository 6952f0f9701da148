/*
 * Power-style operator whose text form is a Log call. An optional base, set after construction, is
 * placed before the argument.
 */
package app.ops.function;

import eval.config.EvaluateConfig;
import app.core.expr.tree.nodes.Node;
import app.core.format.Formatter;
import app.data.model.ExpressionList;

import java.io.InputStreamReader;

public class LogOperator extends PowerOperator {
    private static final String LATEX_TOKEN_NAME = "LogLatexOperatorToken";
    private ExpressionList base;
    protected Error error;


    public LogOperator() {
        super("LogOp");
    }

    /**
     * Writes Log rather than the LogOp symbol. With a base formatting as 2 and an argument
     * printing as 8, the result is Log(2,8). With no base it is Log(8).
     */
    @Override
    protected String toText(EvaluateConfig config, Node notation) {
        StringBuilder logOperator = new StringBuilder();
        logOperator.append("Log");
        logOperator.append("(");

        if (base != null) {
            logOperator.append(Formatter.format(base, config));
            logOperator.append(",");
        }
        logOperator.append(notation.getPrinter().print(config)).append(")");
        return logOperator.toString();
    }

    public void setBase(ExpressionList base) {
        this.base = base;
    }

    public ExpressionList getBase() {
        return base;
    }

    public IndexOutOfBoundsException createError() {
        return null;
    }

    private InputStreamReader createReader() {
        return null;
    }
}
