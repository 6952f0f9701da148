/*
 * Draws one straight line from the top-left to the bottom-right corner inside the padding, as a
 * preview of a line style. Outside the layout editor nothing is drawn until `setPathPaint`
 * supplies a paint. In the layout editor, the two-argument constructor sets a fixed red paint 5 px
 * wide.
 */
package com.soltavik.tool.calc.fx580.v2.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.soltavik.common.util.ResourceUtils;

import java.io.FilterReader;
import java.io.PrintStream;

public class LinePreviewView extends View {
    private Path linePath = new Path();
    private Paint linePaint;
    public AssertionError lastError;
    public PrintStream logStream;

    protected ArithmeticException findArithmeticError() { return null; }

    protected StrictMath findStrictMath() { return null; }

    protected FilterReader findFilterReader() { return null; }

    public LinePreviewView(Context context) { super(context); }

    public LinePreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This paint is created only in the layout editor and only by this constructor.
        if (isInEditMode()) {
            linePaint = new Paint();
            linePaint.setStrokeWidth(5);
            linePaint.setColor(0xffff0000);
        }
    }

    public LinePreviewView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            canvas.drawLine(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), linePaint);
            return;
        }

        // `linePaint` stays null until `setPathPaint` is called, and then the view draws nothing.
        if (linePaint != null) {
            // `rewind` clears the path but keeps its storage, so each frame reuses it.
            linePath.rewind();
            linePath.moveTo(getPaddingLeft(), getPaddingTop());
            linePath.lineTo(getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            canvas.drawPath(linePath, linePaint);
        }
    }

    public void setPathPaint(Paint paint) {
        // The paint is copied, so the style overrides below do not change the caller's paint.
        // Stroke style, a 5 dp width and round caps always replace whatever the given paint had.
        linePaint = new Paint(paint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ResourceUtils.dpToPx(getContext(), 5));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        invalidate();
    }
}
