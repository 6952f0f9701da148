/*
 * Locks or unlocks a pad. setDisable turns enabled off or on for every descendant except its
 * overlay, creates a full-size text overlay on the first lock and shows or hides it, and makes the
 * layout clickable only while locked. While locked, onInterceptTouchEvent takes every touch, so
 * touches reach this layout's own handling instead of the keys.
 */
package com.soltavik.tool.calc.fx580.v2.view.viewgroup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * A pad that can be locked: while disabled its keys are disabled, an overlay covers them and
 * every touch goes to the layout's own click listener.
 */
public class LockableLayout extends FrameLayout {
    /**
     * Created on the first lock and then kept; unlocking hides it rather than removing it.
     */
    private TextView overlay;
    private boolean disabled;

    public LockableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisable(boolean disable) {
        this.disabled = disable;
        for (int i = 0; i < getChildCount(); i++) {
            // The overlay is skipped so it stays enabled above the disabled keys.
            if (getChildAt(i) != overlay) setTreeEnabled(getChildAt(i), !disable);
        }
        if (disable && overlay == null) {
            overlay = new TextView(getContext());
            overlay.setText(R.string.locked_premium_pad);
            overlay.setGravity(Gravity.CENTER);
            overlay.setTextColor(Color.WHITE);
            overlay.setBackgroundColor(Color.argb(200, 120, 60, 0));
            // Added last, so it draws above the pad's other children in the FrameLayout.
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (overlay != null) overlay.setVisibility(disable ? VISIBLE : GONE);
        // While locked, being clickable makes the layout consume the intercepted touches and fire
        // its click listener; unlocked, touches pass through to the keys.
        setClickable(disable);
    }

    private static void setTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setTreeEnabled(group.getChildAt(i), enabled);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return disabled || super.onInterceptTouchEvent(ev);
    }
}
