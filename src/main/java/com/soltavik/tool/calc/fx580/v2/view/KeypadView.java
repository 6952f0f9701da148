/*
 * A plain LinearLayout type for the keypad, with only the constructor that layout inflation calls.
 */
package com.soltavik.tool.calc.fx580.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The main keypad: rows of keys.
 */
public class KeypadView extends LinearLayout {
    public KeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
