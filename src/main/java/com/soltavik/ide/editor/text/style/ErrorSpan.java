/*
 * Paints a span of text in one colour and underlines it.
 */
package com.soltavik.ide.editor.text.style;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Marks an error: the text drawn underlined in the error colour.
 */
public class ErrorSpan extends CharacterStyle implements UpdateAppearance {
    private final int color;

    public ErrorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
        tp.setUnderlineText(true);
    }
}
