/*
 * Fills its whole area with one fixed solid colour on each draw, so its shape and place come
 * entirely from its layout size and position.
 */
package com.soltavik.tool.calc.fx580.v2.photo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan line drawn over the photo while it is being read; the scan screen animates it.
 */
public class ScannerEffectView extends View {
    private final Paint paint = new Paint();

    public ScannerEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff26c6da);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
