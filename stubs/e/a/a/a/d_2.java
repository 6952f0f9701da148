package e.a.a.a;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.parser.client.ast.ASTNode;

/**
 * Stands in for the plot parser's parsed expression {@code e.a.a.a.d_2} (no artifact exists):
 * evaluates with the parser's current variable values and gives the symbolic derivative, both
 * handed on to Symja.
 */
public class d_2 {
    private static ExprEvaluator symbolic;
    private final k parser;
    private final ASTNode node;
    private final String text;

    d_2(k parser, ASTNode node, String text) {
        this.parser = parser;
        this.node = node;
        this.text = text;
    }

    /** Value of the expression at the current variable values. */
    public double b() {
        return parser.evaluator.evaluateNode(node);
    }

    /** Symbolic derivative with respect to the given variable (Symja's D). */
    public d_2 b(r variable) {
        String derivative;
        synchronized (d_2.class) {
            if (symbolic == null) symbolic = new ExprEvaluator(true, (short) 100);
            derivative = symbolic.eval("D(" + text + "," + variable.name + ")").toString();
        }
        return parser.a(derivative);
    }

    @Override
    public String toString() {
        return text;
    }
}
