/*
 * Parses LaTeX into expressions and renders them with Formatter.toText, so each assertion checks
 * the parser and the formatter together. The strict flag decides whether an unknown command fails
 * or is dropped.
 */
package com.latex.parser;

import app.core.format.Formatter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ExpressionParserTest {
    private static String engineText(String latex, boolean strict) {
        return Formatter.toText(new ExpressionParser().parse(latex, strict));
    }

    @Test
    public void schoolFormsBecomeEngineText() {
        assertEquals("((1)/(2))+((1)/(3))", engineText("\\frac{1}{2}+\\frac{1}{3}", true));
        // The equals sign becomes "==", 0.5 is written as the fraction 5/10, and an implicit
        // product such as 2x gains an explicit "*".
        assertEquals("2*x^(3)-Sqrt(16)/4==(5/10)", engineText("2x^{3} - \\sqrt{16} \\div 4 = 0.5", true));
        assertEquals("Cos(Pi)*Log(x)+Log10(100)", engineText("\\cos\\pi \\cdot \\ln(x) + \\log{100}", true));
        assertEquals("2*(3+1)", engineText("2\\left(3+1\\right)", true));
    }

    @Test
    public void unknownCommandsAndBadInput() {
        assertEquals("1+2", engineText("1+\\mathrm 2", false));
        // In strict mode an unknown command, an unclosed brace and a stray "&" must each throw an
        // IllegalArgumentException whose message quotes the input.
        for (String bad : new String[]{"1+\\mathrm 2", "\\frac{1}{2", "1 & 2"}) {
            try {
                new ExpressionParser().parse(bad, true);
                fail(bad);
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(bad));
            }
        }
    }
}
