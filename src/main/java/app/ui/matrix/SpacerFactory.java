/*
 * Makes plain Views whose only styling is a solid opaque background colour chosen by kind.
 */
package app.ui.matrix;

import android.content.Context;
import android.view.View;

/**
 * The lines of the matrix grid: kind 0 is the spacer between columns, kind 1 the divider between
 * rows.
 */
public final class SpacerFactory {
    private static final int COLUMN_SPACER_COLOR = 0xFFBDBDBD;
    private static final int ROW_DIVIDER_COLOR = 0xFF757575;

    private SpacerFactory() {
    }

    public static View create(Context context, int kind) {
        View view = new View(context);
        // Any kind other than 0 gets the row divider colour.
        view.setBackgroundColor(kind == 0 ? COLUMN_SPACER_COLOR : ROW_DIVIDER_COLOR);
        return view;
    }
}
