/*
 * Extends the themed text field with a HighlightWatcher bound to this view and a tokenizer that
 * makes completion work on whole words.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.soltavik.ide.editor.HighlightWatcher;

/**
 * Code editor of an editor card: highlights its text and completes the word at the cursor from its
 * adapter.
 */
public class CodeEditor extends CodeEditView {
    private final HighlightWatcher document;

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super so the watcher receives a fully built view.
        document = new HighlightWatcher(context, this);
        setTokenizer(new WordTokenizer());
    }

    public HighlightWatcher getDocument() {
        return document;
    }

    /** A token is a run of letters and digits. */
    static class WordTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            while (cursor > 0 && Character.isLetterOrDigit(text.charAt(cursor - 1))) cursor--;
            return cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            while (cursor < text.length() && Character.isLetterOrDigit(text.charAt(cursor))) cursor++;
            return cursor;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // Returns the text unchanged, so no separator is added after a chosen completion.
            return text;
        }
    }
}
