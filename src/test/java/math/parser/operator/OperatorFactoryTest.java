/*
 * Checks the BASE-N bitwise and shift operators. Each token list is evaluated with MathEngine and
 * the result is shown as 32-bit hexadecimal. A negative result such as NOT 0xFF = -256 therefore
 * appears in two's complement as FFFFFF00.
 */
package math.parser.operator;

import static org.junit.Assert.assertEquals;

import app.data.model.ExpressionList;
import app.engine.expr.node.Nodes;
import app.engine.functions.MathEngine;
import app.engine.functions.base.NumberBase;
import app.expr.token.Token;
import app.expr.tokens.NumberToken;
import eval.config.EvaluateConfig;

import org.junit.Test;

public class OperatorFactoryTest {

    /** The result of the tokens in hexadecimal, as a BASE-N display shows it. */
    private static String hex(Token... tokens) {
        // The engine returns an expression list, and the number is its last token.
        ExpressionList value = MathEngine.evaluateExpressions(new ExpressionList(tokens), EvaluateConfig.create(), true).getValue();
        NumberToken number = (NumberToken) value.get(value.size() - 1);
        // A two-token result is a sign followed by the magnitude, so the magnitude is negated
        // before NumberToken renders it in base 16 over 32 bits. For example, -256 becomes
        // FFFFFF00.
        return new NumberToken(value.size() == 2 ? number.toBigDecimal().negate() : number.toBigDecimal(), 16, 32).getSymbol().toUpperCase();
    }

    private static NumberToken h(int value) {
        // A number token entered in base 16.
        return new NumberToken(value, 16);
    }

    @Test
    public void hexFFAnd0FGivesF() {
        assertEquals("F", hex(h(0xFF), OperatorFactory.createAnd(), h(0x0F)));
    }

    @Test
    public void otherLogicAndShiftsOn32Bits() {
        assertEquals("FF", hex(h(0xF0), OperatorFactory.createOr(), h(0x0F)));
        assertEquals("F0", hex(h(0xFF), OperatorFactory.createXor(), h(0x0F)));
        // NAND: 0xFF AND 0x0F = 0x0F, and its complement on 32 bits is FFFFFFF0.
        assertEquals("FFFFFFF0", hex(h(0xFF), OperatorFactory.createNand(), h(0x0F)));
        assertEquals("FFFFFF00", hex(OperatorFactory.createNot(), h(0xFF)));
        assertEquals("FF000000", hex(h(0xFF), OperatorFactory.createShiftLeft(), h(24)));
        assertEquals("FFFFFF00", hex(OperatorFactory.createNot(), h(0xFF), OperatorFactory.createShiftRight(), h(0)));
        // NOT 0 is FFFFFFFF; an unsigned shift by 1 brings in a zero at the top, giving 7FFFFFFF.
        assertEquals("7FFFFFFF", hex(OperatorFactory.createNot(), h(0), OperatorFactory.createUnsignedShiftRight(), h(1)));
        // AND before OR, arithmetic before both: 1 OR (2+4 AND 7)
        assertEquals("7", hex(h(1), OperatorFactory.createOr(), h(2), Nodes.fromString("+"), h(4), OperatorFactory.createAnd(), h(7)));
    }
}
