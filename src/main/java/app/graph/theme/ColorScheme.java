/*
 * The graph's colour set; getColors is the palette that new curves take their colour from.
 */
package app.graph.theme;

/**
 * Colours of the graph: curve palette, background, axes, grid lines and selection.
 */
public interface ColorScheme {
    int[] getColors();

    int getBackground();

    int getAxis();

    int getGrid();

    int getSelection();
}
