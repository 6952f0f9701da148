/*
 * Declares what graph drawing code needs from its host view: the visible world window as a min and
 * max on each axis, the colour theme, and conversion between world units and screen pixels in both
 * directions. Subclasses supply all of it. The two size fields are static, so they belong to the
 * class rather than to any one view, and every viewport reads the last value written.
 */
package com.soltavik.tool.calc.fx580.v2.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.graph.theme.ColorScheme;

/**
 * The window of world coordinates the drawables are drawn in, and its mapping to pixels.
 */
public abstract class Viewport extends View {

    /**
     * Every GraphView constructor overwrites these shared fields with pixel sizes for that
     * context's density (unit: stroke width, 3 dp; textSize: 12 sp). The literal defaults hold
     * only until the first GraphView is built.
     */
    public static float unit = 5;
    public static float textSize = 30;

    public Viewport(Context context) {
        super(context);
    }

    public Viewport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Viewport(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract double getMinX();

    public abstract double getMaxX();

    public abstract double getMinY();

    public abstract double getMaxY();

    public abstract ColorScheme getTheme();

    /**
     * World-to-screen conversion returns whole pixels while screen-to-world takes float positions,
     * so a round trip need not give back the same world value.
     */
    public abstract int toScreenX(double x);

    public abstract int toScreenY(double y);

    public abstract double toWorldX(float x);

    public abstract double toWorldY(float y);
}
