/*
 * Tints the image with a color state list read from the textColor XML attribute, and re-picks the
 * color each time the view's drawable state changes (pressed, focused and so on). All three
 * constructors call applyTint. With no attributes, as in the one-argument constructor, or with no
 * textColor set, tintList stays null and state changes only clear the color filter.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.FileNotFoundException;

public class TintImageView extends AppCompatImageView {

    public Number value;
    private ColorStateList tintList;
    private FileNotFoundException loadError;

    public TintImageView(Context context) {
        super(context);
        applyTint(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTint(context, attrs);

    }

    /**
     * Requests the single attribute textColor, so index 0 of the TypedArray is that attribute. The
     * default color is applied at once so the view is tinted before any state change, and recycle
     * releases the TypedArray only after the value has been read.
     */
    private void applyTint(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.textColor
            });
            tintList = typedArray.getColorStateList(0);
            if (tintList != null) {
                setColorFilter(tintList.getDefaultColor());
            }
            typedArray.recycle();
        }
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Clearing first means a view without tintList drops any earlier filter. With tintList,
        // getColorForState picks, for example, the pressed color and falls back to the default
        // color when no entry matches the current states.
        clearColorFilter();
        if (tintList != null) {
            setColorFilter(tintList.getColorForState(getDrawableState(), tintList.getDefaultColor()));
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
    }
}
