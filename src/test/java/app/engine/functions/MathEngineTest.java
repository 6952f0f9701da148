/*
 * Runs token lists built by Tokens.of through MathEngine.evaluateExpressions and checks either the
 * result text or the exception thrown. eval always passes false as the third argument and returns
 * toString, while some tests read the displayed symbols of the result expression instead. A test's
 * EvaluateConfig is changed in place between assertions, so later checks see the earlier settings.
 */
package app.engine.functions;

import app.engine.functions.result.EvalResult;
import eval.config.AngleUnit;
import eval.config.CalculateType;
import eval.config.EvaluateConfig;

import org.junit.Test;
import org.matheclipse.parser.client.SyntaxError;

import static app.engine.functions.Tokens.of;
import static app.engine.functions.Tokens.symbols;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MathEngineTest {

    private static String eval(EvaluateConfig config, String... tokens) {
        return MathEngine.evaluateExpressions(of(tokens), config, false).toString();
    }

    @Test
    public void precedenceOfTypedDigitsAndOperators() {
        // Digit tokens typed one by one parse like numbers, and × binds before +: 1+2×3 = 7.
        assertEquals("7", eval(EvaluateConfig.create(), "DIGIT_1:1", "OPERATOR_PLUS:+", "DIGIT_2:2",
                "OPERATOR_MUL:×", "DIGIT_3:3"));
    }

    @Test
    public void sineInDegreesSymbolicAndDecimal() {
        EvaluateConfig config = EvaluateConfig.create().setAngleUnit(AngleUnit.DEGREE);
        String[] sin30 = {"FUN_SIN:sin", "B_PARENTHESES_OPEN:(", "n:30", "B_PARENTHESES_CLOSE:)"};
        // In symbolic output sin 30° stays exact as 1/2; switching the same config to decimal
        // gives 0.5.
        assertEquals("1/2", eval(config, sin30));
        config.setCalculateType(CalculateType.DECIMAL);
        EvalResult result = MathEngine.evaluateExpressions(of(sin30), config, false);
        assertEquals("0.5", symbols(result.getExpression()));
    }

    @Test
    public void sineOfPiOverSixInRadians() {
        // sin(π/6) with the fraction as the keyboard writes it, the closing bracket left open
        assertEquals("1/2", eval(EvaluateConfig.create(), "FUN_SIN:sin", "B_FRACTION_OPEN:(",
                "CONST_PI:π", "OPERATOR_FRACTION:/", "n:6", "B_FRACTION_CLOSE:)"));
    }

    @Test
    public void rootStaysExactInSymbolicOutput() {
        EvalResult result = MathEngine.evaluateExpressions(of("FUN_SQRT:√", "B_PARENTHESES_OPEN:(", "n:8",
                "B_PARENTHESES_CLOSE:)"), EvaluateConfig.create(), false);
        // √8 = √(4·2) = 2√2; toString gives the engine form and symbols gives the keyboard form.
        assertEquals("2*Sqrt(2)", result.toString());
        assertEquals("2√(2)", symbols(result.getExpression()));
    }

    @Test
    public void postfixMarksActOnTheOperandBeforeThem() {
        EvaluateConfig config = EvaluateConfig.create().setAngleUnit(AngleUnit.DEGREE);
        // 1°30′ = 3/2 degrees; 50% of 3 = 3/2; 2k = 2000
        assertEquals("3/2", eval(config, "n:1", "DEGREE:°", "n:30", "MINUTE:'"));
        assertEquals("3/2", eval(config, "n:3", "OPERATOR_MUL:×", "n:50", "OPERATOR_PERCENT:%"));
        assertEquals("2000", eval(config, "n:2", "OPERATOR_ENGINEER:k"));
        // 90° in radians is π/2; a decimal typed in symbolic mode stays exact
        assertEquals("Pi/2", eval(EvaluateConfig.create(), "n:90", "DEGREE:°"));
        // 0.5 + 1/3 = 3/6 + 2/6 = 5/6, kept as a fraction.
        assertEquals("5/6", eval(config, "DIGIT_0:0", "DECIMAL_SEPARATOR:.", "DIGIT_5:5",
                "OPERATOR_PLUS:+", "B_FRACTION_OPEN:(", "n:1", "OPERATOR_FRACTION:/", "n:3", "B_FRACTION_CLOSE:)"));
    }

    @Test
    public void errorsCarryTheEngineMessage() {
        // Division by zero surfaces as ArithmeticException and a trailing operator as the parser's
        // SyntaxError; fail() catches any call that returns normally.
        try {
            eval(EvaluateConfig.create(), "n:1", "OPERATOR_DIV:÷", "n:0");
            fail();
        } catch (ArithmeticException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Infinite expression 1/0"));
        }
        try {
            eval(EvaluateConfig.create(), "n:1", "OPERATOR_PLUS:+");
            fail();
        } catch (SyntaxError e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Syntax error"));
        }
    }

    @Test
    public void unknownVariablesComplexResultsAndPrecision() {
        EvaluateConfig config = EvaluateConfig.create();
        // An undeclared variable is rejected with its name in the message; after addVariablesArray
        // the same input gives 1+x.
        try {
            eval(config, "EXPR_VARIABLE:x", "OPERATOR_PLUS:+", "n:1");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("x"));
        }
        assertEquals("1+x", eval(config.addVariablesArray("x"), "EXPR_VARIABLE:x", "OPERATOR_PLUS:+", "n:1"));
        // √ of -4 is rejected as non-real until complex mode is on, after which it gives I*2.
        String[] root = {"FUN_SQRT:√", "n:-4", "B_PARENTHESES_CLOSE:)"};
        try {
            eval(config, root);
            fail();
        } catch (ArithmeticException e) {
            assertTrue(e.getMessage().startsWith("Non-real"));
        }
        assertEquals("I*2", eval(config.setComplexMode(true), root));
        config.setCalculateType(CalculateType.DECIMAL);
        // Precision 20 gives 1/3 as twenty significant digits in scientific form.
        config.setPrecision(20);
        assertEquals("3.3333333333333333333*10^-1", eval(config, "n:1", "OPERATOR_DIV:÷", "n:3"));
    }

    @Test
    public void programmingSessionIsSeparate() {
        // A session from create(false) keeps its own assignments, so a+1 is 6 there while the
        // shared getInstance session still treats a as a symbol.
        MathEngine editor = MathEngine.create(false);
        editor.evaluate("a=5");
        assertEquals("6", editor.evaluate("a+1").toString());
        assertEquals("1+a", MathEngine.getInstance().evaluate("a+1").toString());
    }
}
