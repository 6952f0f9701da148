/*
 * Supplies a fixed ColorScheme: six item colours ending in black, a white background, gray axis
 * and grid lines, and a black selection colour.
 */
package app.graph.theme;

import android.graphics.Color;

public class DarkColorScheme implements ColorScheme {

    private static final int[] darkPalette = {0xffc74440, 0xff2d70b3,
            0xff388c46, 0xff6042a6, 0xfffa7e19,
            Color.BLACK};
protected IndexOutOfBoundsException bound;
    protected AbstractMethodError marker;


    @Override
    public int[] getColors() {
        // Returns the static array itself, so a write by any caller changes the palette for every
        // later call.
        return darkPalette;
    }

    @Override
    public int getBackground() {
        return Color.WHITE;
    }

    @Override
    public int getAxis() {
        return Color.GRAY;
    }

    @Override
    public int getGrid() {
        return Color.GRAY;
    }

    @Override
    public int getSelection() {
        return Color.BLACK;
    }

    protected Math getShadow() {
        return null;
    }
}
