/*
 * Exercises the code editor's highlighting, line index and error marking. Edits are made on the
 * editor's Editable, and the tests read back what the editor computed in response. Colours come
 * from ForegroundColorSpan objects and are compared with the theme's TokenStyle array, indexed by
 * StyleRun kinds.
 */
package com.soltavik.ide.editor;

import android.text.Editable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.theme.model.TokenStyle;
import com.soltavik.ide.editor.view.CodeEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.syntax.text.core.LineIndex;
import org.syntax.text.core.token.StyleRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HighlightWatcherTest {

    /**
     * Returns the colour of the last foreground span covering the character at offset, or 0 when
     * that character has no colour span, so 0 stands for plain text in the assertions.
     */
    private static int colorAt(Editable text, int offset) {
        ForegroundColorSpan[] spans = text.getSpans(offset, offset + 1, ForegroundColorSpan.class);
        return spans.length == 0 ? 0 : spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void codeShowsHighlightedSpans() {
        CodeEditor editor = new CodeEditor(RuntimeEnvironment.getApplication(), null);
        editor.getDocument().setText("mathematica");
        editor.setText("If(n<=1, Sin(2.5), \"s\") (* a\ncomment *) x");
        TokenStyle[] styles = editor.getEditorTheme().getTokenStyles();
        Editable text = editor.getText();
        // Offsets in the sample: 0 is the "I" of If, 2 is "(", 9 is the "S" of Sin, 13 is "2" and
        // 19 is the opening quote of the string.
        assertEquals(styles[StyleRun.KEYWORD1].getColor(), colorAt(text, 0));
        assertEquals(styles[StyleRun.OPERATOR].getColor(), colorAt(text, 2));
        assertEquals(styles[StyleRun.FUNCTION].getColor(), colorAt(text, 9));
        assertEquals(styles[StyleRun.DIGIT].getColor(), colorAt(text, 13));
        assertEquals(styles[StyleRun.LITERAL1].getColor(), colorAt(text, 19));
        BackgroundColorSpan[] back = text.getSpans(19, 20, BackgroundColorSpan.class);
        assertEquals(styles[StyleRun.LITERAL1].getBackgroundColor(), back[0].getBackgroundColor());
        // The comment runs on into the second line; the name after it is plain.
        int second = text.toString().indexOf("comment");
        assertEquals(styles[StyleRun.COMMENT1].getColor(), colorAt(text, second));
        // The last character is the x that follows the comment.
        assertEquals(0, colorAt(text, text.length() - 1));

        // Closing the comment early re-colours the lines it touched.
        text.insert(second, "*)");
        // After the insert, second+2 is where "comment" now starts, so second+3 is its "o", which
        // lies outside the shortened comment.
        assertEquals(0, colorAt(text, second + 3));
    }

    @Test
    public void lineIndexFollowsEdits() {
        CodeEditor editor = new CodeEditor(RuntimeEnvironment.getApplication(), null);
        editor.getDocument().setText("mathematica");
        Editable text = editor.getText();
        text.append("a\nbb\n\nccc");
        text.delete(1, 4);      // "a" + "\nccc" after removing "\nbb"
        text.insert(0, "x\ny");
        text.replace(2, 3, "\n\n");
        LineIndex index = editor.getDocument().getModel().getLineIndex();
        String s = text.toString();
        // The limit -1 keeps trailing empty strings, so a final empty line still counts as a line.
        String[] lines = s.split("\n", -1);
        assertEquals(lines.length, index.getLineCount());
        // Each line starts one past the previous line's end, the extra one being its newline.
        for (int i = 0, start = 0; i < lines.length; start += lines[i].length() + 1, i++) {
            assertEquals(start, index.getLineStartOffset(i));
            assertEquals(start + lines[i].length(), index.getLineEndOffset(i));
            assertEquals(i, index.getLineOfOffset(start));
        }
    }

    @Test
    public void errorLinesAreMarkedWithoutTheirBlanks() {
        CodeEditor editor = new CodeEditor(RuntimeEnvironment.getApplication(), null);
        editor.getDocument().setText("mathematica");
        editor.setText("x\n  bad(  \ny");
        editor.getDocument().highlightLines(2, 2);
        ErrorSpan[] spans = editor.getText().getSpans(0, editor.length(), ErrorSpan.class);
        assertEquals(1, spans.length);
        // Offsets 4 to 8 cover only "bad(", leaving out the two leading and two trailing blanks.
        assertEquals(4, editor.getText().getSpanStart(spans[0]));
        assertEquals(8, editor.getText().getSpanEnd(spans[0]));
        assertTrue(editor.getText().getSpans(0, 1, ErrorSpan.class).length == 0);
    }
}
