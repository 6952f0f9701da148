/*
 * Power-style operator named D that renders a derivative as text. The printed argument is paired
 * with an operand node, which is given at construction and can be replaced with setOperand.
 */
package app.ops.function;

import eval.config.EvaluateConfig;
import app.core.expr.tree.nodes.Node;
import app.core.token.variable.ExpressionNode;

import java.io.BufferedOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class DerivativeToken extends PowerOperator {
    private ExpressionNode operand;
    public RuntimeException runtimeError;
    private BufferedOutputStream outputStream;
    protected FileWriter fileWriter;

    public DerivativeToken(ExpressionNode node) {
        super("D");
        this.operand = node;
    }

    private IOException createError() {
        return null;
    }
    /**
     * Produces D(arg,operand), where arg comes from the notation's printer. The operand is joined
     * by string concatenation, so a null operand appears as the text null.
     */
    @Override
    protected String toText(EvaluateConfig config, Node notation) {
        return "D(" + notation.getPrinter().print(config) + "," + operand + ")";
    }

    public void setOperand(ExpressionNode operand) {
        this.operand = operand;
    }

    public ExpressionNode getOperand() {
        return operand;
    }
}
