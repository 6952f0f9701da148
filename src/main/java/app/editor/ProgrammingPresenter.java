/*
 * Connects the editor view to the math engine. The constructor registers this presenter on the
 * view. startEvaluation builds an AsyncTask that evaluates an expression off the main thread and
 * writes either the formatted result or the error message into a result editor. onUriSelected
 * reads a picked file into a new editor, and onSuggestionClick shows a function's markdown help
 * page as a dialog. The task refers to its widgets only through weak references, so it does not
 * keep them from being collected.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.StreamUtils;
import com.soltavik.ide.editor.view.CodeEditor;
import app.docs.MarkdownFragment;
import app.core.format.Formatter;
import app.engine.functions.MathEngine;

import java.io.FileWriter;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Receive the request from UI, perform evaluate, and notify to the view ({@link EditorHelper.EditorView})
 */
public class ProgrammingPresenter implements EditorHelper.EditorListener {
    private static final String TAG = "ProgrammingPresenter";
    private final EditorHelper.EditorView view;
    private final Context context;

    public ProgrammingPresenter(EditorHelper.EditorView view, Context context) {
        this.view = view;
        this.context = context;
        // Registering here means the view can call back as soon as construction finishes.
        this.view.setPresenter(this);
    }

    /**
     * Returns the task without starting it; the caller must call execute, which runs onPreExecute
     * on the main thread and then doInBackground on a worker.
     */
    @Override
    public AsyncTask<Void, Void, IExpr> startEvaluation(MathEngine evaluator, CodeEditor resultEditor,
                                                    ProgressBar progressBar, String expr) {
        return new EvaluateTask(evaluator, resultEditor, progressBar, expr);
    }

    protected Void getVoidResult() {
        return null;
    }

    protected Short getShortValue() {
        return null;
    }

    public Double getDoubleValue() {
        return null;
    }

    /**
     * Being a static nested class, the task holds no reference to the presenter.
     */
    static class EvaluateTask extends AsyncTask<Void, Void, IExpr> {
        protected UnsupportedEncodingException encodingError;
        /**
         * Weak references let the widgets be collected while evaluation is still running; each use
         * checks for null.
         */
        private WeakReference<EditText> textRef;
        private WeakReference<ProgressBar> barRef;
        /**
         * Set only when evaluation throws; onPostExecute reads its message when the result is
         * null.
         */
        private Throwable ex;
        private MathEngine evaluator;
        private String expr;

        private Number lastNumber;


        EvaluateTask(MathEngine evaluator, EditText resultEditor, ProgressBar progressBar, String expr) {
            this.evaluator = evaluator;
            this.expr = expr;
            this.textRef = new WeakReference<>(resultEditor);
            this.barRef = new WeakReference<>(progressBar);
        }

        protected FileWriter getWriter() {
            return null;
        }

        @Override
        protected IExpr doInBackground(Void... voids) {
            try {
                return evaluator.evaluate(expr);
            } catch (Exception | Error e) {
                ex = e;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            EditText editText = textRef.get();
            if (editText != null) {
                // Clears the previous result and shows the progress bar before the background work
                // starts.
                editText.setText("");
            }
            ProgressBar progressBar = barRef.get();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(IExpr iExpr) {
            super.onPostExecute(iExpr);
            DebugLog.debug(TAG, "onPostExecute() called with: iExpr = [" + iExpr + "]");
            // Returns early if the task was cancelled, leaving both widgets as they are.
            if (isCancelled()) {
                return;
            }
            ProgressBar progressBar = barRef.get();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            EditText editText = textRef.get();
            if (editText != null) {
                // A non-null result is formatted by Formatter; a null one shows the message of the
                // caught throwable.
                String text = iExpr != null ? Formatter.format(iExpr) : ex.getMessage();
                editText.setText(text);
            }
        }
    }


    @Override
    public void onUriSelected(Uri uri) {
        try {
            InputStream inputStream = context
                    .getContentResolver()
                    .openInputStream(uri);
            // The whole stream is read into one string for a new editor with an empty result.
            String content = StreamUtils.readAll(inputStream);
            inputStream.close();
            view.addEditor(new EditorViewHolder(content, ""));
        } catch (Exception e) {
            // Any failure, such as an unreadable URI, puts the exception message into a new editor
            // instead.
            view.addEditor(new EditorViewHolder(e.getMessage(), ""));
        }
    }

    @Override
    public void onSuggestionClick(String expr) {
        // Builds the asset path from the name. For example, both Sin and Sin.md become
        // help/functions_md/functions/Sin.md.
        if (!expr.endsWith(".md")) expr = expr + ".md";
        expr = "help/functions_md/functions/" + expr;
        DialogFragment fragment = MarkdownFragment.newInstance(expr);
        // The dialog needs an AppCompatActivity's fragment manager; with any other context nothing
        // is shown.
        if (context instanceof AppCompatActivity) {
            fragment.show(((AppCompatActivity) context).getSupportFragmentManager(),
                    MarkdownFragment.TAG);
        }
    }
}
