/*
 * Opens the graph screen for a document file. `launch` can first write a list of drawables into a
 * document named "Regression.xml" with `GraphWriter` and pass that file's absolute path as an
 * intent extra. `onCreate` reads the path back, falls back to the path saved in settings when none
 * was passed, and places a `GraphFragment` for it into the content area. A path that was passed in
 * is saved to settings, so a later launch without an extra reopens the same document.
 */
package com.soltavik.tool.calc.fx580.v2.graph;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.graph.GraphWriter;
import app.graph.ui.FunctionListFragment;
import app.graph.ui.GraphFragment;
import app.graph.function.Drawable2;

import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.File;
import java.io.FilterInputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Loads documents and opens a GraphFragment
 */
public class GraphActivity extends BaseActivity {
    protected InternalError pendingError;

    protected FilterInputStream getFilterInput() { return null; }

    protected OutputStream getOutputStream() { return null; }

    public static void launch(AppCompatActivity activity, List<Drawable2> list) {
        Intent intent = new Intent(activity, GraphActivity.class);

        if (list != null) {
            try {
                // The name is fixed, so every launch with a list writes to the same document file.
                File file = FunctionListFragment.getDocumentFile(activity, "Regression.xml");
                new GraphWriter().write(list, file);
                intent.putExtra(GraphFragment.DOCUMENT_FILE_KEY, file.getAbsolutePath());
            } catch (Exception e) {
                // A failed write is only printed; the activity still starts, without the extra,
                // and `onCreate` then uses the saved path.
                e.printStackTrace();
            }
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_2);
        setupToolbar();
        setTitle(getString(R.string.graph) + " (Pro)");

        // The status bar is tinted only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int color = settings.getColorScheme().getBackground();
            ThemeUtils.setStatusBarColor(this, ColorStateList.valueOf(color));
        }

        String documentPath = getIntent().getStringExtra(GraphFragment.DOCUMENT_FILE_KEY);
        if (documentPath == null || documentPath.isEmpty()) {
            // No path or an empty path means the last saved path is reused, or "Default.xml" if
            // none was ever saved.
            documentPath = settings.getString(GraphFragment.DOCUMENT_FILE_KEY, "Default.xml");
        } else {
            settings.putValue(GraphFragment.DOCUMENT_FILE_KEY, documentPath);
        }

        // `replace` swaps out any fragment already in `R.id.content` rather than stacking another
        // on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, GraphFragment.newInstance(documentPath)).commit();
        enableHomeAsUp();
    }
}
