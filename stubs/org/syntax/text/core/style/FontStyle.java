/*
 * Stand-in for the org.syntax.text.core tokenizer's font style (no artifact can be had):
 * a Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC).
 */
package org.syntax.text.core.style;

public class FontStyle {
    public static final FontStyle NORMAL = new FontStyle(0);
    public static final FontStyle BOLD = new FontStyle(1);
    public static final FontStyle ITALIC = new FontStyle(2);

    private final int style;

    private FontStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
