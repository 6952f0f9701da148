/*
 * Stand-in for the com.jecelyin editor's highlight buffer (no artifact can be had): follows
 * an editor's text through its edits, keeps the line index and gives each line's token runs and chars
 * under the mode that is set.
 */
package com.jecelyin.editor.v2.highlight;

import android.content.Context;
import android.text.Editable;

import org.syntax.text.core.LineIndex;
import org.syntax.text.core.LineText;
import org.syntax.text.core.token.LineRuns;
import org.syntax.text.core.token.SyntaxMode;

public class TextModel {
    private final LineIndex lineIndex = new LineIndex();
    private CharSequence content = "";
    private SyntaxMode mode;
    /** Tokenizer state at the start of each line; null after an edit. */
    private int[] lineStates;

    /** Tokens can be given once a mode is set. */
    public boolean isPrepared() {
        return mode != null;
    }

    public void setMode(SyntaxMode mode, Context context) {
        this.mode = mode;
        lineStates = null;
    }

    /** The text the edits are made to; it already holds the edit being reported. */
    public void setContent(Editable editable) {
        content = editable;
    }

    public void delete(int start, int length) {
        lineIndex.remove(start, length);
        lineStates = null;
    }

    public void insert(int start, CharSequence text) {
        lineIndex.insert(start, text);
        lineStates = null;
    }

    public LineIndex getLineIndex() {
        // A text that did not come through insert/delete (set before this model followed it)
        // is indexed afresh.
        if (lineIndex.getLength() != content.length()) {
            lineIndex.reset(content);
            lineStates = null;
        }
        return lineIndex;
    }

    public void getLineTokens(int line, LineRuns out) {
        LineIndex index = getLineIndex();
        if (lineStates == null) {
            lineStates = new int[index.getLineCount()];
            for (int i = 0; i + 1 < lineStates.length; i++) {
                lineStates[i + 1] = mode.tokenize(content, index.getLineStartOffset(i),
                        index.getLineEndOffset(i), lineStates[i], null);
            }
        }
        mode.tokenize(content, index.getLineStartOffset(line), index.getLineEndOffset(line),
                lineStates[line], out);
    }

    public void getLineText(int line, LineText out) {
        LineIndex index = getLineIndex();
        int start = index.getLineStartOffset(line);
        int count = index.getLineEndOffset(line) - start;
        out.array = new char[count];
        for (int i = 0; i < count; i++) out.array[i] = content.charAt(start + i);
        out.offset = 0;
        out.count = count;
    }
}
