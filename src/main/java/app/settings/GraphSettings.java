/*
 * A read-only view of the graph options: the coordinate system, which decorations to draw, the
 * parameter and polar ranges, and the colour schemes to draw with. Preferences implements it.
 */
package app.settings;

import app.graph.theme.ColorScheme;

/**
 * Settings of the graph page, read by the graph screen.
 */
public interface GraphSettings {
    boolean isCartesian();

    boolean isShowGrid();

    boolean isShowAxes();

    boolean isShowLabels();

    double getParamMin();

    double getParamMax();

    double getPolarMin();

    double getPolarMax();

    ColorScheme getColorScheme();

    /** What a new graph item takes its colour from. */
    ColorScheme getExpressionContext();
}
