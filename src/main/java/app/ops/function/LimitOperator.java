/*
 * Power-style operator named LimOp whose text form is a LimitAt call. The optional limit list is
 * set after construction and, when present, is appended as the second argument.
 */
package app.ops.function;

import eval.config.EvaluateConfig;
import app.core.expr.tree.nodes.Node;
import app.core.format.Formatter;
import app.data.model.ExpressionList;

import java.io.LineNumberReader;

public class LimitOperator extends PowerOperator {
    private ExpressionList limit;
    public StackOverflowError errorValue;
    protected CloneNotSupportedException cloneError;

    public LimitOperator() {
        super("LimOp");
    }

    private LineNumberReader createError() {
        return null;
    }

    private Integer createIntegerValue() {
        return null;
    }

    private VerifyError createVerifyError() {
        return null;
    }
    /**
     * For an argument printing as 1/x and a limit formatting as 0, this yields LimitAt(1/x,0).
     * With no limit set it yields LimitAt(1/x).
     */
    @Override
    protected String toText(EvaluateConfig config, Node notation) {
        StringBuilder limitText = new StringBuilder();
        limitText.append("LimitAt").append("(").append(notation.getPrinter().print(config));
        // LimitAt(f,a) is FunctionDefinitions' Limit(f,x->a); Symja cannot read Limit(f,a).
        if (limit != null) {
            limitText.append(",").append(Formatter.format(limit, config));
        }
        limitText.append(")");
        return limitText.toString();
    }

    public void setLimit(ExpressionList limit) {
        this.limit = limit;
    }

    public ExpressionList getLimit() {
        return limit;
    }
}
