/*
 * A FrameLayout that scrolls its first child on both axes. Every position it sets is kept between
 * 0 and the child's size minus its own size. scrollInDirection jumps to an edge on each axis
 * independently; smoothScrollTo clamps any target the same way and then jumps there without
 * animating.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Scrolls its one child both ways, within the child's bounds.
 */
public class ScrollContainer extends FrameLayout {
    public ScrollContainer(Context context) {
        super(context);
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls to the edge of the child in a direction: View.FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT or
     * FOCUS_RIGHT; any other value leaves that axis as it is.
     */
    public void scrollInDirection(int vertical, int horizontal) {
        // Starting from the current scroll keeps an axis in place when its direction is not
        // recognised.
        int x = getScrollX();
        int y = getScrollY();
        if (vertical == View.FOCUS_DOWN) y = maxScrollY();
        else if (vertical == View.FOCUS_UP) y = 0;
        if (horizontal == View.FOCUS_RIGHT) x = maxScrollX();
        else if (horizontal == View.FOCUS_LEFT) x = 0;
        scrollTo(x, y);
    }

    public void smoothScrollTo(int x, int y) {
        // For example, with a child 500 wide in a 300-wide container, x 400 becomes 200 and x -10
        // becomes 0.
        scrollTo(Math.max(0, Math.min(x, maxScrollX())), Math.max(0, Math.min(y, maxScrollY())));
    }

    private int maxScrollX() {
        // A child no wider than the container gives 0, so that axis cannot scroll.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    private int maxScrollY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
    }
}
