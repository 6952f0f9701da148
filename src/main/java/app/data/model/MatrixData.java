/*
 * Holds a matrix or vector as a grid of per-cell expressions, with resizing, row insertion and
 * removal, bulk fills and a map form for saving. serializeTo and the AttributeMap constructor must
 * agree on key names and on row-major cell order, and TokenWriter and TokenReader handle each
 * cell. Changes replace the cells array inside this object, so every holder sees them; the arrays
 * returned by row and getValues are live, not copies.
 */
package app.data.model;

import app.expr.token.Token;
import app.expr.tokens.TokenFactory;
import app.storage.serial.TokenReader;
import app.storage.serial.TokenWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rectangular grid of cells, each an expression, behind a matrix token.
 */
public class MatrixData implements Serializable {
    /**
     * These four keys form the saved layout; renaming one stops data that is already saved from
     * being read.
     */
    private static final String KEY_ROWS = "rows";
    private static final String KEY_COLS = "cols";
    private static final String KEY_VECTOR = "isVector";
    private static final String KEY_CELLS = "cells";

    /**
     * Indexed [row][column]; the column count is taken from row 0.
     */
    private ExpressionList[][] cells;
    private boolean isVector;

    public MatrixData(int rows, int cols) {
        // Every cell starts as an empty expression, not as 0 as in resize and reset.
        cells = new ExpressionList[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                cells[i][j] = new ExpressionList();
            }
        }
    }

    public MatrixData(ExpressionList[][] cells, boolean isVector) {
        this.cells = cells;
        this.isVector = isVector;
    }

    /**
     * Reads what serializeTo writes: the cells row by row, each as a token map of TokenWriter.
     */
    public MatrixData(AttributeMap map) {
        map.require(KEY_ROWS, KEY_COLS, KEY_VECTOR, KEY_CELLS);
        int rows = map.getInt(KEY_ROWS);
        int cols = map.getInt(KEY_COLS);
        isVector = map.getBoolean(KEY_VECTOR);
        List list = map.getList(KEY_CELLS);
        cells = new ExpressionList[rows][cols];
        TokenReader reader = new TokenReader();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Cells are stored flat in row-major order: in a 2×3 matrix, cell (1, 2) is list
                // item 1·3+2 = 5.
                cells[i][j] = reader.read((AttributeMap) list.get(i * cols + j));
            }
        }
    }

    public void serializeTo(AttributeMap map) {
        map.put(KEY_ROWS, rows());
        map.put(KEY_COLS, width());
        map.put(KEY_VECTOR, isVector);
        ArrayList<AttributeMap> list = new ArrayList<>();
        TokenWriter writer = new TokenWriter();
        // Goes row by row, then column by column, so the list order matches the index formula the
        // reader uses.
        for (ExpressionList[] row : cells) {
            for (ExpressionList cell : row) {
                AttributeMap cellMap = new AttributeMap();
                writer.write(cell, cellMap);
                list.add(cellMap);
            }
        }
        map.put(KEY_CELLS, list);
    }

    public void set(int row, int col, ExpressionList value) {
        cells[row][col] = value;
    }

    public ExpressionList get(int row, int col) {
        return cells[row][col];
    }

    public ExpressionList getEntry(int row, int col) {
        return get(row, col);
    }

    /**
     * A cell set from an evaluation: a list is copied, a token becomes a one-token list.
     */
    public void setValue(int row, int col, Object value) {
        set(row, col, value instanceof Token ? new ExpressionList((Token) value)
                : new ExpressionList((ExpressionList) value));
    }

    public ExpressionList[] row(int row) {
        return cells[row];
    }

    public ExpressionList[][] getValues() {
        return cells;
    }

    public int rows() {
        return cells.length;
    }

    public int height() {
        return rows();
    }

    public int width() {
        // A matrix with no rows reports width 0 instead of indexing a missing row 0.
        return cells.length == 0 ? 0 : cells[0].length;
    }

    public int getColumnCount() {
        return width();
    }

    public int[] shape() {
        return new int[]{rows(), width()};
    }

    /**
     * Keeps the cells that fit in the new size; new cells hold 0.
     */
    public void resize(int rows, int cols) {
        ExpressionList[][] resized = new ExpressionList[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Example: resizing 2×2 to 3×1 keeps cells (0,0) and (1,0) as the same objects and
                // fills (2,0) with a fresh 0.
                resized[i][j] = i < rows() && j < width() ? cells[i][j] : zero();
            }
        }
        cells = resized;
    }

    /**
     * Copies shape and cells of data into this object, so holders of this object see them.
     */
    public void assign(MatrixData data) {
        ExpressionList[][] copy = new ExpressionList[data.rows()][data.width()];
        for (int i = 0; i < copy.length; i++) {
            for (int j = 0; j < copy[i].length; j++) {
                // Each cell list is copied so that later edits to data's cells do not reach this
                // matrix; the tokens inside stay shared, because ArrayList copying keeps
                // references.
                copy[i][j] = new ExpressionList(data.cells[i][j]);
            }
        }
        cells = copy;
        isVector = data.isVector;
    }

    public void setData(MatrixData data) {
        assign(data);
    }

    /**
     * Every cell gets its own copy of list.
     */
    public void setData(ExpressionList list) {
        for (ExpressionList[] row : cells) {
            for (int j = 0; j < row.length; j++) {
                // Separate copies keep an edit in one cell from showing up in the others.
                row[j] = new ExpressionList(list);
            }
        }
    }

    /** Sets every cell to 0. */
    public void reset() {
        for (ExpressionList[] row : cells) {
            for (int j = 0; j < row.length; j++) {
                row[j] = zero();
            }
        }
    }

    public void initialize() {
        reset();
    }

    public void removeRow(int row) {
        ExpressionList[][] rest = new ExpressionList[cells.length - 1][];
        // Rows before row are copied unchanged and rows after it shift up by one; for example,
        // removing row 1 of 3 keeps rows 0 and 2. An out-of-range row throws.
        System.arraycopy(cells, 0, rest, 0, row);
        System.arraycopy(cells, row + 1, rest, row, cells.length - row - 1);
        cells = rest;
    }

    public void insertRow(int row, ExpressionList[] values) {
        ExpressionList[][] more = new ExpressionList[cells.length + 1][];
        System.arraycopy(cells, 0, more, 0, row);
        // values is stored as given, not copied; a row equal to rows() appends at the end.
        more[row] = values;
        System.arraycopy(cells, row, more, row + 1, cells.length - row);
        cells = more;
    }

    private static ExpressionList zero() {
        return new ExpressionList(TokenFactory.zero());
    }
}
