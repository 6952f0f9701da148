package com.soltavik.tool.calc.fx580.v2.view.calcbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Text button of the app (the run and remove buttons of an editor card).
 */
public class CalcButton extends AppCompatButton {

    public CalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
