/*
 * A TextView type for matrix column titles, with the constructors for code and for inflation and
 * no behaviour of its own.
 */
package com.soltavik.tool.calc.fx580.v2.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A column title above the matrix grid.
 */
public class MatrixTitleView extends TextView {
    public MatrixTitleView(Context context) {
        super(context);
    }

    public MatrixTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
