/*
 * Chooses a curve colour from the scheme's palette. The palette is scanned in order, and the first
 * entry that no existing item's colour matches is returned, so with no items it is always the
 * first colour. Once every entry is taken, the choice cycles by item count: five palette colours
 * and seven items give colors[2].
 */
package app.graph;

import app.graph.function.Drawable2;
import app.graph.theme.ColorScheme;

import java.util.List;

/**
 * Gives the colour of a new graph item: the first palette colour no item uses yet, or, once all
 * are used, the palette colour at the item's index.
 */
public final class ExpressionFactory {
    private ExpressionFactory() {
    }

    public static int pickColor(ColorScheme scheme, List<Drawable2> items) {
        int[] colors = scheme.getColors();
        for (int color : colors) {
            boolean used = false;
            for (Drawable2 item : items) {
                used |= item.getColor() == color;
            }
            if (!used) return color;
        }
        return colors[items.size() % colors.length];
    }
}
