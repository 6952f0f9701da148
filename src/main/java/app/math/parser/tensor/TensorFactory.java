/*
 * Gives code outside this package a way to build a Tensor, whose constructor is package-private.
 */
package app.math.parser.tensor;

import app.data.model.ExpressionList;

public final class TensorFactory {
    private TensorFactory() {
    }

    public static Tensor create(ExpressionList[][] cells) {
        return new Tensor(cells);
    }
}
