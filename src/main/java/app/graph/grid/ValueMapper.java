/*
 * One function that maps a value to its position on an axis scale.
 */
package app.graph.grid;

/**
 * Maps a value onto an axis scale.
 */
public interface ValueMapper {
    double transform(double x);
}
