/*
 * Checks four AbstractFunctionEvaluator variants on text parsed with Formatter.parse, comparing
 * the toString of each result.
 */
package app.engine.functions;

import app.core.format.Formatter;
import eval.config.EvaluateConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AbstractFunctionEvaluatorTest {

    private static String run(AbstractFunctionEvaluator evaluator, String input, EvaluateConfig config) {
        return evaluator.evaluate(Formatter.parse(input), config).toString();
    }

    @Test
    public void derivativeSimplifyExpandFactor() {
        EvaluateConfig config = EvaluateConfig.create();
        // The derivative needs x declared as a variable in its own config; the derivative of x³ is
        // 3x².
        assertEquals("3*x^2", run(new AbstractFunctionEvaluator.SymbolicEvaluator(), "Derivative(x^3,x)",
                EvaluateConfig.create().addVariablesArray("x")));
        // (x-1)(x+1) = x²-1; times (x²+1) that gives x⁴-1, and adding 1 leaves x⁴.
        assertEquals("x^4", run(new AbstractFunctionEvaluator.DefaultEvaluator(), "(x-1)(x+1)(x^2+1)+1", config));
        assertEquals("x^2+3*x*y+2*y^2", run(new AbstractFunctionEvaluator.ExpandEvaluator(), "(x+y)(x+2y)", config));
        // x²-1 factors as (x-1)(x+1), printed with the constant term first.
        assertEquals("(-1+x)*(1+x)", run(new AbstractFunctionEvaluator.FactorEvaluator(), "x^2-1", config));
        // the evaluators work on a copy: the caller's config keeps no variable
        assertFalse(config.isVariableKept("x"));
    }
}
