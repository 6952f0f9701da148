package e.a.a.a;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.parser.client.ast.FunctionNode;
import org.matheclipse.parser.client.ast.SymbolNode;
import org.matheclipse.parser.client.eval.DoubleEvaluator;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the plot expression parser {@code e.a.a.a.k} (no artifact exists). Parsing and
 * evaluation go to Symja's DoubleEvaluator (relaxed syntax: sin(x), x^2, 2x, pi); functions it
 * does not know, and aliases registered with {@link #a(String, String)}, are evaluated by Symja's
 * ExprEvaluator.
 */
public class k {
    final DoubleEvaluator evaluator = new DoubleEvaluator(true);
    private final Map<String, String> aliases = new HashMap<>();
    private ExprEvaluator fallback;

    public k() {
        evaluator.setCallbackFunction((doubleEvaluator, function, args) -> evaluateOther(function, args));
    }

    /** Registers a variable that parsed expressions may use. */
    public void a(r variable) {
        evaluator.defineVariable(variable.name, variable.value);
    }

    /** Registers another name for a Symja function, e.g. ln for Log. */
    public void a(String name, String symjaName) {
        aliases.put(name.toLowerCase(), symjaName);
    }

    /** Parses an expression; throws on a syntax error. */
    public d_2 a(String expression) {
        for (Map.Entry<String, String> alias : aliases.entrySet()) {
            expression = expression.replaceAll("\\b" + alias.getKey() + "\\(", alias.getValue() + "(");
        }
        return new d_2(this, evaluator.parse(expression), expression);
    }

    private double evaluateOther(FunctionNode function, double[] args) {
        if (!(function.getNode(0) instanceof SymbolNode)) {
            throw new ArithmeticException("cannot evaluate " + function);
        }
        StringBuilder text = new StringBuilder(function.getNode(0).getString()).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) text.append(',');
            text.append(args[i]);
        }
        synchronized (this) {
            if (fallback == null) fallback = new ExprEvaluator(true, (short) 100);
            return fallback.evalf(text.append(')').toString());
        }
    }
}
