/*
 * Reuses MatrixEntryView unchanged under its own type, passing through only the inflation
 * constructor; the cursor stays off unless something enables it.
 */
package com.soltavik.tool.calc.fx580.v2.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Read-only display of an expression (the scan screen's recognised input): the same view as a
 * matrix entry, shown without a cursor.
 */
public class DisplayOutputView extends MatrixEntryView {
    public DisplayOutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
