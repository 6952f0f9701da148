/*
 * Commands that move a selection through a grid by cell or by row, or reset it.
 */
package app.core.cursor;

/**
 * Moves a cursor (a selected cell) through a grid; the moves wrap around at the edges.
 */
public interface CursorControl {
    void selectPrevious();

    void selectNext();

    void selectUp();

    void selectDown();

    void selectFirstRow();

    void selectLastRow();

    void reset();
}
