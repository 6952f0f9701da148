/*
 * Keeps syntax colors in a CodeEditView in step with edits. It registers itself as the view's
 * TextWatcher, copies each change into a TextModel, refreshes the line count, strips foreground
 * spans from the touched lines and asks SyntaxHighlighter to restyle only those lines. setText
 * picks a language mode through SyntaxFactory and highlights the whole document. spansByLine is
 * shared with every highlighter call so each pass can remove the spans the previous pass placed.
 */
package com.soltavik.ide.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditView;
import com.jecelyin.editor.v2.highlight.TextModel;
import org.syntax.text.core.LineIndex;
import org.syntax.text.core.token.SyntaxFactory;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FilterReader;
import java.io.InvalidClassException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashMap;

public class HighlightWatcher implements TextWatcher {

    private final Context context;
    /**
     * Maps each 0-based line number to the spans SyntaxHighlighter last set on that line. The
     * highlighter removes and replaces an entry on each pass, so this one map must be passed to
     * every call.
     */
    private final HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine;
    private final SyntaxHighlighter highlighter;
    private final TextModel model;
    private final CodeEditView editor;
    protected InvalidClassException lastError;
    /**
     * Starts at 1 because even empty text has one line. highlightDocument treats lineCount - 1 as
     * the last 0-based line.
     */
    private int lineCount;
    private String currentText;
    private StackTraceElement traceElement;
    private Buffer buffer;

    public HighlightWatcher(Context context, CodeEditView editText) {
        this.context = context;
        spansByLine = new HashMap<>();
        highlighter = new SyntaxHighlighter();
        model = new TextModel();
        this.editor = editText;
        lineCount = 1;
        // Once registered, every edit in the view reaches onTextChanged below.
        editText.addTextChangedListener(this);
        editText.setInitLineNumber(1);
    }

    private void highlightDocument(CodeEditView editView) {
        EditorTheme editorTheme = editor.getEditorTheme();
        Editable spannable = editView.getEditableText();
        try {
            highlighter.highlight(
                    model,
                    editorTheme,
                    spansByLine,
                    spannable,
                    0,
                    lineCount - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ClassLoader getClassLoader() {
        return null;
    }

    public String getText() {
        return currentText;
    }

    public void highlightRange(int start, int end) {
            EditorTheme editorTheme = editor.getEditorTheme();
            Editable editable = editor.getEditableText();
            try {
                highlighter.highlightStub(model, editorTheme, spansByLine, editable, start, end, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public void setText(String text) {
        currentText = text;
        // The mode is set before highlightDocument so tokens come from the chosen language. The
        // editor's content is not changed; only currentText is stored.
        model.setMode(SyntaxFactory.getInstance().getMode(text), context);
        highlightDocument(editor);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Editable editable = editor.getEditableText();
            model.setContent(editable);

            // before is the number of replaced characters and count the number inserted, both at
            // start. Replacing 3 characters with 5 at offset 10 deletes 3 from offset 10, then
            // inserts s[10..15).
            if (before > 0) {
                model.delete(start, before);
            }
            if (count > 0) {
                model.insert(start, s.subSequence(start, (start + count)));
            }

            // Refreshed after every edit so getLineCount and a later highlightDocument see the
            // current number of lines.
            lineCount = model.getLineIndex().getLineCount();
            LineIndex lineIndex = model.getLineIndex();
            int startLine = lineIndex.getLineOfOffset(start);
            int endLine = lineIndex.getLineOfOffset(start + count);
            int startOffset = lineIndex.getLineStartOffset(startLine);
            int endOffset = lineIndex.getLineEndOffset(endLine);
            // Returns before any span is removed, so old colors stay until the model is prepared.
            if (!model.isPrepared()) return;

            // Only foreground spans are stripped here. Style and background spans are removed by
            // the highlighter through spansByLine.
            ForegroundColorSpan[] spans = editable.getSpans(startOffset, endOffset, ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spans) {
                editable.removeSpan(span);
            }

            EditorTheme editorTheme = editor.getEditorTheme();

            highlighter.highlight(model, editorTheme, spansByLine, editable, startLine, endLine);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    public int getLineCount() {
        return lineCount;
    }

    /**
     * Takes 1-based line numbers and passes them 0-based, so highlightLines(3, 3) marks only the
     * third line with error spans.
     */
    public void highlightLines(int start, int end) {
        EditorTheme editorTheme = editor.getEditorTheme();
        Editable editable = editor.getEditableText();
        try {
            highlighter.applyErrorSpans(model, editorTheme, spansByLine, editable, start - 1, end - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextModel getModel() {
        return model;
    }

    public FileNotFoundException getFileError() {
        return null;
    }

    public FilterReader getReader() {
        return null;
    }


    protected BufferedWriter getWriter() {
        return null;
    }
}
