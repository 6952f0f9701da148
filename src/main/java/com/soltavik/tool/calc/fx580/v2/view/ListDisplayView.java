/*
 * Stacks calculation rows vertically; each row is inflated from item_list_display and appended at
 * the bottom. It keeps the last text size and typeface it was given so that rows added later get
 * them too. setTextSize walks the whole tree, giving the typeface to every TextView and the size
 * to expression views.
 */
package com.soltavik.tool.calc.fx580.v2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.display.InputDisplayView;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.view.display.MatrixEntryView;

/**
 * Multi-line display: one input/output row per calculation.
 */
public class ListDisplayView extends LinearLayout {
    /**
     * Stays 0 until setTextSize is called; while it is 0, createView skips styling and rows keep
     * their inflated defaults.
     */
    private int textSize;
    private Typeface typeface;

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void reset() {
        removeAllViews();
    }

    /**
     * Adds a new input/output row at the bottom and returns it.
     */
    public View createView() {
        // Inflated without attaching so the row is added exactly once, explicitly, at the end.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_list_display, this, false);
        addView(row);
        if (textSize > 0) applyTextSize(row);
        return row;
    }

    public void setTextSize(int size, Typeface typeface) {
        this.textSize = size;
        this.typeface = typeface;
        applyTextSize(this);
    }

    private void applyTextSize(View view) {
        // The typeface goes to any TextView, MatrixEntryView included. The size is applied to the
        // first InputDisplayView or MatrixEntryView reached and the walk does not go inside it,
        // while other groups are walked child by child.
        if (view instanceof TextView) ((TextView) view).setTypeface(typeface);
        if (view instanceof InputDisplayView) {
            ((InputDisplayView) view).setTextSize(textSize);
        } else if (view instanceof MatrixEntryView) {
            ((MatrixEntryView) view).setTextSize(textSize);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applyTextSize(group.getChildAt(i));
        }
    }
}
