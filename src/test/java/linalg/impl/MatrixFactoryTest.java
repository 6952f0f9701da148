/*
 * Follows the matrix variable slot B through storing a 2×2 matrix, its symbol, resizing, text
 * formatting, and a write and read through an AttributeMap. The test ends by placing a result in
 * the Ans slot. The test expects each bSlot() call to reach the same stored variable, so a change
 * made through one call is seen by the next.
 */
package linalg.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import app.expr.tokens.NumberToken;
import app.storage.serial.TokenReader;
import app.storage.serial.TokenWriter;
import eval.config.EvaluateConfig;
import org.junit.Test;

public class MatrixFactoryTest {

    @Test
    public void aMatrixVariableIsStoredResizedFormattedAndRestored() {
        MatrixData data = MatrixFactory.zeros(2, 2);
        data.set(0, 1, new ExpressionList(new NumberToken(7)));
        MatrixFactory.bSlot().setMatrix(data);
        // B still shows 7 in the format below, so the test expects setMatrix to keep values
        // separate from later edits to data.
        data.set(0, 1, new ExpressionList(new NumberToken(8)));

        MatrixObject b = MatrixFactory.bSlot();
        assertEquals("MatB[2×2]", b.getSymbol());
        // Growing from 2×2 to 2×3 keeps the existing cells and fills the new column with zeros.
        b.resize(2, 3);
        assertEquals("{{0,7,0},{0,0,0}}", b.format(EvaluateConfig.create()));

        AttributeMap map = new AttributeMap();
        // The list holds the B slot itself and a plain matrix object built from data (now holding
        // 8). B is emptied to 0×0 before reading. The slot entry read back shares the current B
        // matrix, not the written values, while the plain matrix keeps its own values.
        new TokenWriter().write(new ExpressionList(b, MatrixFactory.of(data)), map);
        MatrixFactory.bSlot().resize(0, 0);
        assertEquals("MatB[0×0]", MatrixFactory.bSlot().getSymbol());
        ExpressionList read = new TokenReader().read(map);
        assertSame(MatrixFactory.bSlot().getMatrix(), ((MatrixObject) read.get(0)).getMatrix());
        assertEquals("{{0,8},{0,0}}", ((MatrixObject) read.get(1)).format(EvaluateConfig.create()));

        // Storing the 2×2 result as the answer sizes the Ans slot to match.
        MatrixFactory.setAnswer((MatrixObject) read.get(1));
        assertEquals("MatAns[2×2]", MatrixFactory.ansSlot().getSymbol());
    }
}
