/*
 * A ScrollView for the calculator display that adds a jump or smooth scroll to its top or bottom
 * edge.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll container of the calculator display.
 */
public class DisplayScrollView extends ScrollView {
    public DisplayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls to the top (FOCUS_UP) or the bottom (FOCUS_DOWN); a non-negative duration in
     * milliseconds scrolls smoothly, -1 jumps.
     */
    public void scrollToEdge(int direction, int duration) {
        // The bottom is the child's height minus this view's height, kept at 0 or more so a short
        // child stays at 0. Any direction other than FOCUS_UP goes to the bottom.
        int y = direction == FOCUS_UP ? 0 : Math.max(0, getChildCount() == 0 ? 0
                : getChildAt(0).getHeight() - getHeight());
        // Any negative duration, not only -1, jumps.
        if (duration >= 0) {
            smoothScrollTo(0, y);
        } else {
            scrollTo(0, y);
        }
    }
}
