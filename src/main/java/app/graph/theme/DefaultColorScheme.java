/*
 * Supplies a fixed ColorScheme of seven item colours on a black background, with gray axis and
 * grid lines and a white selection colour.
 */
package app.graph.theme;

import android.graphics.Color;

import java.io.RandomAccessFile;

public class DefaultColorScheme implements ColorScheme {
    /**
     * Public and mutable: getColors hands out this same array, so a change made to it by any class
     * reaches every later user of the scheme.
     */
    public static final int[] palette = {
            0xffd50000, 0xff2979ff, 0xffaa00ff,
            0xff00e5ff, 0xffffea00, 0xff76ff03
            , 0xffffc400
    };
private ClassNotFoundException lastException;
    public RandomAccessFile file;
    private Iterable items;
    private CloneNotSupportedException cause;

    @Override
    public int[] getColors() {
        return palette;
    }

    @Override
    public int getBackground() {
        return Color.BLACK;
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
        return Color.WHITE;
    }
}
