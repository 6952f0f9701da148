/*
 * Gives the size of a shaped value as a two-element array: rows, then columns.
 */
package app.math.parser.shape;

/**
 * Something with a shape: {rows, columns}.
 */
public interface Shaped {
    int[] getShape();
}
