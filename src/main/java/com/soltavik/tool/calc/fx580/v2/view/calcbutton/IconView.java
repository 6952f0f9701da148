/*
 * An ImageView type for key icons, with the constructors for code and for inflation and no added
 * behaviour.
 */
package com.soltavik.tool.calc.fx580.v2.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An icon label of a key.
 */
public class IconView extends ImageView {
    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
