/*
 * A multi-completion text field that reads the editor theme from the editor preferences once, when
 * the view is built, and uses its text colour. A later change of that preference reaches only
 * views built after the change.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.jecelyin.editor.v2.EditorPreferences;
import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * Code text field drawn in the editor theme chosen in the editor preferences.
 */
public class CodeEditView extends MultiAutoCompleteTextView {
    private final EditorTheme editorTheme;
    private int initLineNumber;

    public CodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editorTheme = EditorPreferences.getInstance(context).getEditorTheme();
        setTextColor(editorTheme.getTextColor());
    }

    public EditorTheme getEditorTheme() {
        return editorTheme;
    }

    /** Number of the first line. */
    public void setInitLineNumber(int number) {
        initLineNumber = number;
    }
}
