/*
 * Contract for a matrix view: it takes MatrixData, hands out a Cell by row and column, and marks
 * one position as selected.
 */
package app.ui.matrix;

import app.data.model.MatrixData;
import app.ui.cell.Cell;

/**
 * A matrix shown cell by cell, one of which may be selected.
 */
public interface MatrixSelection {
    Cell getCell(int row, int column);

    void setMatrix(MatrixData data);

    void setSelected(int row, int column);
}
