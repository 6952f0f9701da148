/*
 * Builds a key as two stacked, centred labels: a small coloured upper label and a larger main
 * label that takes any android:text from the layout. The key's actions, modes and label content
 * are all passed on to a MultiButtonViewImpl built around this view, so the view itself handles
 * only the layout, colour and size of the main label. setTextSizeScale resizes the main label from
 * a fixed base size.
 */
package com.soltavik.tool.calc.fx580.v2.view.calcbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.core.keyboard.label.ButtonLabel;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import app.ui.button.MultiButtonViewImpl;

import java.util.ArrayList;

/**
 * A key view: a small SHIFT/ALPHA label above the main label. Its actions are kept by a
 * {@link MultiButtonViewImpl}. Given an {@code android:text}, it is a plain text button (editor cards).
 */
public class CalcButton extends LinearLayout implements ButtonView {
    /**
     * Base size in sp. Scaling always starts from this value, so repeated calls do not compound.
     */
    private static final float MAIN_TEXT_SIZE = 16f;
    /**
     * Built in the field initializer, so it exists before the constructor body runs, and it holds
     * a reference to this view.
     */
    private final MultiButtonViewImpl delegate = new MultiButtonViewImpl(this);
    private final LabelView mainLabel;

    public CalcButton(Context context) {
        this(context, null);
    }

    public CalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // The upper label has no field; after construction it is reachable only as the first
        // child.
        LabelView firstLabel = new LabelView(context);
        firstLabel.setTextColor(Color.rgb(255, 183, 77));
        firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        firstLabel.setGravity(Gravity.CENTER);
        mainLabel = new LabelView(context);
        mainLabel.setTextColor(Color.WHITE);
        mainLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, MAIN_TEXT_SIZE);
        mainLabel.setGravity(Gravity.CENTER);
        addView(firstLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mainLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only android:text is read. With no attrs, as from the one-argument constructor, getText
        // gives null and the main label starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mainLabel.setText(a.getText(0));
        a.recycle();
    }

    public void setTextColor(int color) {
        // Only the main label changes colour; the upper label keeps its fixed colour.
        mainLabel.setTextColor(color);
    }

    @Override
    public void selectMode(ButtonMode mode) {
        delegate.selectMode(mode);
    }

    @Override
    public void addButtons(ButtonDescriptor... buttons) {
        delegate.addButtons(buttons);
    }

    @Override
    public boolean performAction() {
        return delegate.performAction();
    }

    @Override
    public void clearButtons() {
        delegate.clearButtons();
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> list) {
        delegate.setCommands(list);
    }

    @Override
    public void setLabel(ButtonLabel label) {
        delegate.setLabel(label);
    }

    @Override
    public void setTextSizeScale(float scale) {
        // For example, scale 1.25 gives 16 × 1.25 = 20 sp, while the upper label stays at 10 sp.
        mainLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, MAIN_TEXT_SIZE * scale);
    }

    @Override
    public boolean isAvailable() {
        return delegate.isAvailable();
    }
}
