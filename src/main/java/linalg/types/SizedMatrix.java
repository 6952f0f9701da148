/*
 * Function token that carries a row and column count, used for Matrix(r, c) and by Vector. saveTo
 * writes them under "row" and "col", the keys the map constructor requires and reads back, so both
 * sides must keep the same keys.
 */
package linalg.types;

import app.data.model.AttributeMap;
import math.parser.MatrixType;
import java.io.RandomAccessFile;

public class SizedMatrix extends MathObject {
    private Exception lastError;
    private RandomAccessFile file;
    private int rows;
    private int cols;

    public SizedMatrix(int rows, int cols) {
        // The public form fixes the name "Matrix" and the type FUN_MATRIX.
        this("Matrix", MatrixType.FUN_MATRIX, rows, cols);
    }

    public SizedMatrix(AttributeMap token) {
        super(token);
        token.requireKeys("row", "col");
        this.rows = token.getInt("row");
        this.cols = token.getInt("col");
    }

    SizedMatrix(String name, MatrixType type, int rows, int cols) {
        super(name, type);
        this.rows = rows;
        this.cols = cols;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    @Override
    public void saveTo(AttributeMap token) {
        super.saveTo(token);
        token.put("row", rows);
        token.put("col", cols);
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }
}
