/*
 * Wraps a two-dimensional grid of expression lists. Its package-private constructor leaves
 * creation from other packages to TensorFactory.
 */
package app.math.parser.tensor;

import app.data.model.ExpressionList;

/**
 * A grid of cells taken out of a matrix token.
 */
public class Tensor {
    private final ExpressionList[][] cells;

    Tensor(ExpressionList[][] cells) {
        this.cells = cells;
    }
}
