/*
 * Tests that TokenWriter turns an expression list into an AttributeMap and TokenReader rebuilds
 * it. The rebuilt list must have the same token classes and the same links from parent tokens to
 * their children. Children must also be entries of the list: the writer refuses a child it cannot
 * find there, and the reader refuses an unknown class name.
 */
package app.storage.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.expr.model.variable.Variables;
import app.expr.operators.OperatorFactory;
import app.expr.operators.ValueOperators;
import app.expr.token.BlockTokenFactory;
import app.expr.token.StringToken;
import app.expr.token.Token;
import app.expr.tokens.NumberToken;
import app.expr.tokens.TokenFactory;
import app.stats.StatTokenFactory;
import app.stats.StatTokens;
import linalg.impl.MatrixFactory;
import linalg.impl.MatrixFunctions;
import linalg.types.SizedMatrix;
import math.parser.MatrixType;
import org.junit.Test;

public class TokenReaderTest {

    @Test
    public void everyKindOfTokenComesBackEqualWithItsChildren() {
        Token det = MatrixFunctions.determinant();
        Token open = new Token("(", MatrixType.B_PARENTHESES_OPEN);
        Token matA = MatrixFactory.aSlot();
        Token close = new Token(")", MatrixType.B_PARENTHESES_CLOSE);
        // The children are added to the list after det as well, since the writer only accepts
        // children that are list entries.
        det.addDependents(open, matA, close);
        // One token of each kind, from numbers and operators to matrix, stat, variable and block
        // tokens.
        ExpressionList list = new ExpressionList(new NumberToken("1.50"), TokenFactory.seven(),
                TokenFactory.decimalSeparator(), OperatorFactory.and(), OperatorFactory.not(),
                math.parser.operator.OperatorFactory.createXor(),
                math.parser.operator.OperatorFactory.createNot(), OperatorFactory.equal(),
                ValueOperators.of("k", "10^3"), det, open, matA, close, new SizedMatrix(2, 3),
                MatrixFactory.of(MatrixFactory.zeros(2, 2)), StatTokenFactory.createPairedVar(),
                StatTokens.meanX(), StatTokens.estimateY(), StatTokens.cdfNormalP(),
                Variables.create("A"), app.expr.token.TokenFactory.createSecondToken(),
                app.expr.token.TokenFactory.createPolarToken(), BlockTokenFactory.createEmptyBlock(),
                new StringToken("X="));

        new TokenRoundTripTest().testRoundTrip(list);

        AttributeMap map = new AttributeMap();
        // Writes into a map and reads back, with no file in between.
        new TokenWriter().write(list, map);
        ExpressionList read = new TokenReader().read(map);
        assertEquals(list.size(), read.size());
        for (int i = 0; i < list.size(); i++) {
            // Each position must come back as the same class, not just an equal value.
            assertSame(list.get(i).getClass(), read.get(i).getClass());
        }
        Token readDet = read.get(list.indexOf(det));
        // The read det's second child is the very object at matA's position, so links are rebuilt
        // to list entries rather than to copies.
        assertSame(read.get(list.indexOf(matA)), readDet.getChildren().get(1));
        // Index 18 is the stat CDF token, and its description survives the trip.
        assertEquals("CDFNormalDistP", read.get(18).getDescription());
    }

    @Test(expected = TokenException.class)
    public void anUnknownTokenClassIsRefused() {
        AttributeMap map = new AttributeMap();
        new TokenWriter().write(new ExpressionList(TokenFactory.one()), map);
        ((AttributeMap) map.getArray("tokens").get(0)).put("tokenClass", "unknown");
        new TokenReader().read(map);
    }

    @Test
    public void aChildOutsideTheListIsRefused() {
        Token root = MatrixFunctions.transpose();
        root.addDependents(TokenFactory.one());
        try {
            new TokenWriter().write(new ExpressionList(root), new AttributeMap());
        } catch (IllegalArgumentException e) {
            // The message names the cause: the child is not in the list.
            assertTrue(e.getMessage().contains("not in the list"));
            return;
        }
        // Reached only if the write was accepted.
        throw new AssertionError("written");
    }
}
