/*
 * Holds one token class's colours and font style as an immutable value that compares by content.
 */
package com.soltavik.ide.editor.theme.model;

import org.syntax.text.core.style.FontStyle;

/**
 * Style of one token class: text colour, background colour (0 = none) and font style (may be null).
 */
public class TokenStyle {
    private final int color;
    private final int backgroundColor;
    private final FontStyle fontStyle;

    public TokenStyle(int color, int backgroundColor, FontStyle fontStyle) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
    }

    public int getColor() {
        return color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TokenStyle)) return false;
        TokenStyle other = (TokenStyle) o;
        // Font styles are compared by reference with ==.
        return color == other.color && backgroundColor == other.backgroundColor
                && fontStyle == other.fontStyle;
    }

    @Override
    public int hashCode() {
        // Leaves out the font style. Equal styles still hash alike because they share both
        // colours. A colour of 1 and a background of 2 give 33, and overflow wraps.
        return color * 31 + backgroundColor;
    }
}
