/*
 * Binds one editor card of the programming screen: an input editor, a result editor, a progress
 * bar and run, remove and clear buttons. bind wires the views, applies theme colors, restores
 * saved text and fills input suggestions from help asset names. The run button hands the input
 * text to the listener's startEvaluation and runs the returned task on the thread pool. A holder
 * built from saved strings keeps them until bind is called, and getInputText and getResultText
 * fall back to them while no editor is bound, which is how HistorySerializer saves and restores
 * cards.
 */
package app.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;

import app.docs.SuggestionAdapter;
import app.editor.EditorHelper.EditorListener;
import app.engine.functions.MathEngine;
import app.settings.Preferences;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.programming.ProgrammingEditorLayout;
import com.soltavik.tool.calc.fx580.v2.view.calcbutton.CalcButton;

import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

public class EditorViewHolder implements SuggestionAdapter.OnSuggestionClickListener {

    @SuppressWarnings("unused")
    private static final String TAG = "EditorViewHolder";

    /**
     * Last task started by evaluate; evaluate cancels it with interrupt before replacing it, and
     * the clear button cancels it too.
     */
    @Nullable
    private AsyncTask<Void, Void, IExpr> evalTask;

    @Nullable
    private View rootView;

    @Nullable
    private ProgressBar progressBar;

    @Nullable
    private CodeEditor inputEditor;

    @Nullable
    private CodeEditor resultEditor;

    @Nullable
    private SuggestionAdapter suggestionAdapter;

    @Nullable
    private ProgrammingEditorLayout editorLayout;

    @Nullable
    private EditorListener listener;

    /**
     * Created lazily by getEngine and then reused for every evaluation on this card.
     */
    @Nullable
    private MathEngine engine;

    @Nullable
    private Preferences settings;

    /**
     * Text from the restoring constructor; bind copies it into the input editor, and getInputText
     * returns it while no editor is bound.
     */
    @Nullable
    private String inputText;

    @Nullable
    private String resultText;

    /**
     * Binds at once, so editorView must already contain the views bind looks up.
     */
    public EditorViewHolder(ProgrammingEditorLayout editorLayout, View editorView) {
        bind(editorLayout, editorView);
    }

    /**
     * Restores a card from saved strings with no views bound; the text is only held until bind
     * runs, and either value may be null.
     */
    EditorViewHolder(@Nullable String inputText, @Nullable String resultText) {
        this.inputText = inputText;
        this.resultText = resultText;
    }

    /**
     * An empty input is removed at once; otherwise a dialog asks first and removes the card only
     * on the positive button. Nothing happens before bind.
     */
    private void confirmDelete() {
        if (inputEditor == null) return;
        if (editorLayout == null) return;

        if (inputEditor.getText().length() == 0) {
            editorLayout.removeEditor(EditorViewHolder.this);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(editorLayout.getContext());
        builder.setMessage(R.string.message_config_delete);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editorLayout.removeEditor(EditorViewHolder.this);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private RandomAccessFile createFile() {
        return null;
    }


    /**
     * Cancelling with interrupt first means the old task does not deliver onPostExecute, so a
     * stale result cannot overwrite the new one. THREAD_POOL_EXECUTOR lets tasks from different
     * cards run in parallel instead of queuing on AsyncTask's default serial executor.
     */
    private void evaluate() {
        if (inputEditor == null) return;
        if (resultEditor == null) return;
        if (evalTask != null) evalTask.cancel(true);
        evalTask = listener.startEvaluation(getEngine(), resultEditor, progressBar, inputEditor.getText().toString());
        evalTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @NonNull
    public MathEngine getEngine() {
        // The flag is true when settings are null, as before bind, or when isPro returns true. The
        // engine is then cached, so a later bind or settings change does not alter it.
        if (this.engine == null) {
            this.engine = MathEngine.create(settings == null || settings.isPro());
        }
        return engine;
    }

    @Nullable
    public BufferedReader openReader() {
        return null;
    }


    protected RandomAccessFile openAccessFile() {
        return null;
    }

    @Nullable
    private FilterInputStream openStream() {
        return null;
    }

    /**
     * Needs a bound input editor; before bind it throws NullPointerException.
     */
    private Context getEditorContext() {
        return inputEditor.getContext();
    }

    public void setListener(@Nullable EditorListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before evaluate or any click handler can work. The views looked up here, except the
     * result editor, are dereferenced immediately, so each must exist in editorView.
     */
    public void bind(ProgrammingEditorLayout editorLayout, View editorView) {
        this.editorLayout = editorLayout;
        this.rootView = editorView;
        this.inputEditor = editorView.findViewById(R.id.edit_input);
        inputEditor.getDocument().setText("mathematica");
        this.resultEditor = editorView.findViewById(R.id.edit_result);
        this.progressBar = editorView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // Settings are read only here, so getEngine called before bind sees null settings.
        settings = Preferences.from(getEditorContext());
        EditorTheme editorTheme = inputEditor.getEditorTheme();
        CalcButton runBtn = editorView.findViewById(R.id.btn_run);
        CalcButton btnRemove = editorView.findViewById(R.id.btn_remove);
        runBtn.setTextColor(editorTheme.getTextColor());
        btnRemove.setTextColor(editorTheme.getTextColor());
        CardView cardView = editorView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(editorTheme.getCardColor());
        // Each divider gets its own new ColorDrawable in the theme's divider color.
        editorView.findViewById(R.id.divider).setBackgroundDrawable(
                new ColorDrawable(editorTheme.getDivider().getColor()));
        editorView.findViewById(R.id.divider2).setBackgroundDrawable(
                new ColorDrawable(editorTheme.getDivider().getColor()));

        runBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });

        // Clearing also cancels any evaluation task and hides the progress bar directly.
        editorView.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEditor.setText("");
                resultEditor.setText("");
                if (evalTask != null) {
                    evalTask.cancel(true);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Saved text is applied after the listeners are set; a null value leaves that editor
        // unchanged.
        if (inputText != null) {
            inputEditor.setText(inputText);
        }
        if (resultText != null) {
            resultEditor.setText(resultText);
        }
        ArrayList<String> items = new ArrayList<>();
        Context context = inputEditor.getContext();
        try {
            // Each asset name loses its last three characters to become a suggestion, e.g. Plot.md
            // gives Plot. If listing throws IOException, it is printed and the adapter starts
            // empty.
            String[] list = context.getAssets().list("help/functions_md/functions");
            for (int i = 0; i < list.length; i++) {
                list[i] = list[i].substring(0, list[i].length() - ".md".length());
            }
            Collections.addAll(items, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        suggestionAdapter = new SuggestionAdapter(context, android.R.layout.simple_list_item_1, items);
        suggestionAdapter.setListener(this);
        inputEditor.setAdapter(suggestionAdapter);
        inputEditor.setThreshold(1);
    }

    @Override
    public void onSuggestionClick(@Nullable String text) {
        if (listener != null)
            listener.onSuggestionClick(text);
    }


    public View getRootView() {
        return rootView;
    }

    /**
     * Reads the live editor when bound, otherwise the saved string, which may be null.
     * HistorySerializer.writeEntry uses this to save unbound holders too.
     */
    String getInputText() {
        if (inputEditor == null)
            return inputText;
        return inputEditor.getText().toString();
    }

    String getResultText() {
        if (resultEditor == null)
            return resultText;
        return resultEditor.getText().toString();
    }

    @Nullable
    CodeEditor getInputEditor() {
        return inputEditor;
    }

    @Nullable
    public EditorListener getListener() {
        return listener;
    }
}
