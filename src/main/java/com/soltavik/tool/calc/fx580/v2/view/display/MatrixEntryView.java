package com.soltavik.tool.calc.fx580.v2.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.data.model.ExpressionList;
import app.text.ExpressionText;

/**
 * Shows one expression or result read-only, as the tokens' text; a cell that is being edited
 * shows a cursor at its end.
 */
public class MatrixEntryView extends TextView {
    private final Cursor cursor = new Cursor();
    private final Paint cursorPaint = new Paint();

    public MatrixEntryView(Context context) {
        this(context, null);
    }

    public MatrixEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cursorPaint.setStrokeWidth(3f);
    }

    public void setExpression(ExpressionList expression) {
        setText(expression == null ? "" : ExpressionText.toText(expression, null));
    }

    public void setExpressions(ExpressionList expressions) {
        setExpression(expressions);
    }

    public void clear() {
        setText("");
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void setCursorEnable(boolean enable) {
        cursor.setEnabled(enable);
    }

    public void setTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (!cursor.enabled || layout == null) return;
        int end = getText().length();
        int line = layout.getLineForOffset(end);
        float x = getCompoundPaddingLeft() + layout.getPrimaryHorizontal(end);
        cursorPaint.setColor(getCurrentTextColor());
        canvas.drawLine(x, getExtendedPaddingTop() + layout.getLineTop(line), x,
                getExtendedPaddingTop() + layout.getLineBottom(line), cursorPaint);
    }

    /**
     * The edit cursor of the entry.
     */
    public class Cursor {
        private boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            invalidate();
        }
    }
}
