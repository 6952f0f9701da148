/*
 * Opens the function list editor for the document whose path arrives under
 * `GraphFragment.DOCUMENT_FILE_KEY`, and titles the screen with that file's name. Without a path
 * the activity finishes at once. The options menu adds a help item, which logs a Firebase
 * Analytics event and opens `DocumentActivity` on the graph help document.
 */
package com.soltavik.tool.calc.fx580.v2.graph;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.document.model.HelpDocument;
import app.graph.ui.FunctionListFragment;
import app.graph.ui.GraphFragment;

import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.document.DocumentActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayInputStream;
import java.io.InterruptedIOException;
import java.io.StreamTokenizer;

public class GraphWorkspaceActivity extends BaseActivity {
    private InterruptedIOException interruptedError;
    protected StreamTokenizer tokenizer;
    public ProcessBuilder processBuilder;

    private StreamTokenizer createTokenizer() { return null; }

    protected Short getShortValue() { return null; }

    public Byte getByteValue() { return null; }

    protected ByteArrayInputStream getByteInput() { return null; }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mthhoaviuuyx_ubwqmctlfsoluvivssw_aihsdxvmgcpucbjkonts);
        setupToolbar();
        String documentPath = getIntent().getStringExtra(GraphFragment.DOCUMENT_FILE_KEY);
        // Finishing and returning here keeps `FunctionListFragment` from being created without a
        // document path.
        if (documentPath == null || documentPath.isEmpty()) {
            finish();
            return;
        }
        // `getDocumentFile` resolves the path to a `File`; only its name is shown as the title.
        setTitle(FunctionListFragment.getDocumentFile(this, documentPath).getName());
        // `commitAllowingStateLoss` does not throw if the state has already been saved, but the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, FunctionListFragment.newInstance(documentPath)).commitAllowingStateLoss();
        enableHomeAsUp();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The item uses `R.id.action_help` so that `onOptionsItemSelected` can recognise it.
        menu.add(0, R.id.action_help, 0, R.string.help).setIcon(R.drawable.ic_help_white_24dp);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            FirebaseAnalytics.getInstance(this).logEvent("graph_open_help", new Bundle());
            Intent intent = new Intent(this, DocumentActivity.class);
            // The help document is read from "help/Graph.xml" and titled "Graph".
            intent.putExtra(DocumentActivity.EXTRA_DOCUMENT, new HelpDocument("help/Graph.xml", "Graph", null));
            startActivityForResult(intent, 0);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
