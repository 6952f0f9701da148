/*
 * Groups the two contracts the programming editor relies on. EditorListener is implemented by the
 * presenter to receive suggestion clicks and chosen URIs and to build evaluation tasks. EditorView
 * manages a list of EditorViewHolder cards. EditorViewHolder calls startEvaluation on its listener
 * and then runs the returned task itself. The class's own four methods return null.
 */
package app.editor;

import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import app.docs.SuggestionAdapter;
import app.engine.functions.MathEngine;

import com.soltavik.ide.editor.view.CodeEditor;

import java.io.FileInputStream;
import java.io.ObjectStreamField;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class EditorHelper {
    private Runnable pendingAction;

    @Nullable
    protected ReadOnlyBufferException createBufferError() {
        return null;
    }

    @Nullable
    protected NullPointerException createNullError() {
        return null;
    }

    public IntBuffer getBuffer() {
        return null;
    }

    private FileInputStream openInput() {
        return null;
    }

    public static interface EditorListener extends SuggestionAdapter.OnSuggestionClickListener {
        void onUriSelected(Uri uri);

        /**
         * Must return a task that has not started yet, because EditorViewHolder.evaluate calls
         * executeOnExecutor on it and an AsyncTask that is executed a second time throws
         * IllegalStateException.
         */
        AsyncTask<Void, Void, IExpr> startEvaluation(MathEngine engine, CodeEditor resultEditor,
                                                 ProgressBar progressBar, String exp);
    }

    public ObjectStreamField fieldDescriptor;

    public interface EditorView {
        EditorViewHolder addEditor(EditorViewHolder holder);

        void removeEditor(EditorViewHolder holder);

        void setPresenter(EditorListener presenter);

        ArrayList<EditorViewHolder> getAllEditors();

        EditorViewHolder getEditor();
    }


}
