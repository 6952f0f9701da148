/*
 * Stand-in for the com.jecelyin editor's highlight range (no artifact can be had):
 * a document range [startOffset, endOffset) drawn in one token style.
 */
package com.jecelyin.editor.v2.highlight;

import com.soltavik.ide.editor.theme.model.TokenStyle;

public class HighlightRange {
    public int startOffset;
    public int endOffset;
    public TokenStyle style;

    public HighlightRange(int startOffset, int endOffset, TokenStyle style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
    }
}
