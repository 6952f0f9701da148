package app.ui.cell;

/**
 * A view showing one cell of a matrix.
 */
public interface Cell {
}
