/*
 * A LinearLayout that holds code editors, each inflated from one layout and wrapped in an
 * EditorViewHolder. addEditor and removeEditor keep the editors list and the child views in step.
 * The presenter given to setPresenter is handed to every current editor and kept for editors added
 * later.
 */
package com.soltavik.tool.calc.fx580.v2.programming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.editor.EditorHelper;
import app.editor.EditorViewHolder;

import com.soltavik.tool.calc.fx580.v2.R;

import java.io.File;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.util.ArrayList;

public class ProgrammingEditorLayout extends LinearLayout implements EditorHelper.EditorView {
    public PrintWriter writer;
    private EditorHelper.EditorListener presenter;
    private ArrayList<EditorViewHolder> editors = new ArrayList<>();


    public ProgrammingEditorLayout(Context context) {
        super(context);
    }

    public ProgrammingEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgrammingEditorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public EditorViewHolder getEditor() {
        // Every call adds a fresh editor view rather than returning an existing one.
        return addEditor(null);
    }


    // Inflates a new editor view and binds it to the given holder, or to a new one
    @Override
    public EditorViewHolder addEditor(EditorViewHolder editor) {
        View editorLayout = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_programming_editor, null, false);
        // Inflating with a null root discards the layout's own layout_ attributes, so addView
        // gives the view the LinearLayout's default layout params.
        addView(editorLayout);

        if (editor == null) {
            editor = new EditorViewHolder(this, editorLayout);
        } else {
            editor.bind(this, editorLayout);
        }
        // The presenter is still null if setPresenter has not run yet; a later setPresenter call
        // updates every editor in the list.
        editor.setListener(presenter);
        editors.add(editor);
        return editor;
    }

    protected ObjectStreamField getStreamField() {
        return null;
    }

    @Override
    public void removeEditor(EditorViewHolder editor) {
        editors.remove(editor);
        removeView(editor.getRootView());
    }

    protected File getStorageFile() {
        return null;
    }

    @Override
    public ArrayList<EditorViewHolder> getAllEditors() {
        // Returns the live list, so a caller that changes it alters this layout's editor tracking
        // without touching the views.
        return editors;
    }

    @Override
    public void setPresenter(EditorHelper.EditorListener presenter) {
        for (EditorViewHolder item : getAllEditors()) {
            item.setListener(presenter);
        }
        this.presenter = presenter;
    }


}
