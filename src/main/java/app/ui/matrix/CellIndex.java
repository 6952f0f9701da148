/*
 * Holds a cell position in two final fields, so an index never changes once made.
 */
package app.ui.matrix;

/**
 * Row and column of a matrix cell, both counted from 0.
 */
public class CellIndex {
    public final int row;
    public final int column;

    public CellIndex(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
