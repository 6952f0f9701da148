/*
 * A TextView type for key labels, with the constructors for code and for inflation and no added
 * behaviour.
 */
package com.soltavik.tool.calc.fx580.v2.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text label of a key.
 */
public class LabelView extends TextView {
    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
