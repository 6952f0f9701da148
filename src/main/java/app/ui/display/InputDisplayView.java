/*
 * Shows an ExpressionList as one TextView text and draws a cursor line at a token boundary.
 * setExpression rebuilds the text and the offsets array through ExpressionText, and drawing,
 * tapping and key moves all go through that array, indexed by token position. The cursor index is
 * stored unclamped and clamped on every read against the current expression. With zoom on, a pinch
 * rescales the text; with gestures on, a tap moves the cursor; with a DisplayScrollView set,
 * drawing scrolls it down to keep the cursor line in view.
 */
package app.ui.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import app.data.model.ExpressionList;
import app.text.ExpressionText;
import app.ui.DisplayScrollView;

/**
 * The input line of the calculator: the tokens' text with a cursor between tokens. The cursor
 * moves left/right (wrapping round), up (to the start) and down (to the end); a tap puts it at
 * the nearest token edge and a pinch zooms the text.
 */
public class InputDisplayView extends TextView {
    private ExpressionList expression = new ExpressionList();
    /**
     * Always one entry longer than the token list; {0} matches the empty starting expression.
     */
    private int[] offsets = {0};
    private int cursorIndex;
    private boolean cursorEnable = true;
    private boolean zoomEnable;
    private boolean gestureEnable;
    private DisplayScrollView scrollView;
    private final Paint cursorPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;

    public InputDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cursorPaint.setStrokeWidth(3f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The text never shrinks below 8 px; for example, a scale factor of 0.5 at 12 px
                // gives 8, not 6.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(8f, getTextSize() * detector.getScaleFactor()));
                return true;
            }
        });
    }

    public void setExpression(ExpressionList expression) {
        // A null expression is taken as an empty list. The cursor index is left as it is, and
        // reads clamp it to the new size.
        this.expression = expression == null ? new ExpressionList() : expression;
        // One start per token plus the end of the text.
        offsets = new int[this.expression.size() + 1];
        setText(ExpressionText.toText(this.expression, offsets));
        invalidate();
    }

    public void setExpressions(ExpressionList expressions) {
        setExpression(expressions);
    }

    public ExpressionList getExpression() {
        return expression;
    }

    public void clear() {
        cursorIndex = 0;
        setExpression(new ExpressionList());
    }

    /**
     * The index of the token the cursor stands before (the list size at the end).
     */
    public int getCursorIndex() {
        // For example, a stored 7 with 4 tokens reads as 4, and a negative value reads as 0.
        return Math.max(0, Math.min(cursorIndex, expression.size()));
    }

    /**
     * Kept as given, so an index restored before its expression stays valid once the expression
     * is set.
     */
    public void setCursorIndex(int index) {
        this.cursorIndex = index;
        invalidate();
    }

    public boolean isCursorEnable() {
        return cursorEnable;
    }

    public void setCursorEnable(boolean enable) {
        this.cursorEnable = enable;
        invalidate();
    }

    public void moveCursorLeft() {
        int index = getCursorIndex();
        // Left from 0 wraps to the end; with 3 tokens, index 0 becomes 3.
        setCursorIndex(index > 0 ? index - 1 : expression.size());
    }

    public void moveCursorRight() {
        int index = getCursorIndex();
        // Right from the end wraps back to 0.
        setCursorIndex(index < expression.size() ? index + 1 : 0);
    }

    public void moveCursorUp() {
        setCursorIndex(0);
    }

    public void moveCursorDown() {
        setCursorIndex(expression.size());
    }

    public void setTextSize(int size) {
        // This int overload sets sp, while a pinch sets px.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setZoomEnable(boolean enable) {
        this.zoomEnable = enable;
    }

    public void setEnableGestureDetector(boolean enable) {
        this.gestureEnable = enable;
    }

    public void setScrollView(DisplayScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // No cursor is drawn when the cursor is disabled or before the layout exists.
        if (!cursorEnable || layout == null) return;
        // The Min also keeps the index inside the offsets array.
        int offset = offsets[Math.min(getCursorIndex(), offsets.length - 1)];
        int line = layout.getLineForOffset(offset);
        // The layout's position is inside the text area, so padding is added to reach view
        // coordinates.
        float x = getCompoundPaddingLeft() + layout.getPrimaryHorizontal(offset);
        int top = getExtendedPaddingTop() + layout.getLineTop(line);
        int bottom = getExtendedPaddingTop() + layout.getLineBottom(line);
        cursorPaint.setColor(getCurrentTextColor());
        canvas.drawLine(x, top, x, bottom, cursorPaint);
        // This only scrolls when the cursor line's bottom is below the visible area, and then it
        // scrolls to that bottom coordinate; it never scrolls up.
        if (scrollView != null && bottom > scrollView.getScrollY() + scrollView.getHeight()) {
            scrollView.scrollTo(0, bottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event while zoom is on, so a pinch in progress stops the tap
        // handling below.
        if (zoomEnable) scaleDetector.onTouchEvent(event);
        Layout layout = getLayout();
        // The cursor moves only when the finger lifts, and not during a pinch.
        if (gestureEnable && cursorEnable && layout != null && event.getAction() == MotionEvent.ACTION_UP
                && !scaleDetector.isInProgress()) {
            int line = layout.getLineForVertical((int) event.getY() - getExtendedPaddingTop());
            int offset = layout.getOffsetForHorizontal(line, event.getX() - getCompoundPaddingLeft());
            // Picks the nearest token boundary; only a strictly closer one replaces the current
            // pick, so ties keep the lower index. For example, offsets {0,1,4} and a tapped offset
            // of 2 give index 1.
            int nearest = 0;
            for (int i = 0; i < offsets.length; i++) {
                if (Math.abs(offsets[i] - offset) < Math.abs(offsets[nearest] - offset)) nearest = i;
            }
            setCursorIndex(nearest);
        }
        // The event still goes to TextView's own handling.
        return super.onTouchEvent(event);
    }
}
