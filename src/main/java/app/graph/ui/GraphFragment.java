/*
 * Draws the items of one graph document in a GraphView and drives it from the options menu.
 * onViewCreated applies the settings, loads the document named in the arguments, and then applies
 * the parameter and polar bounds. The edit action opens the workspace activity on the same path;
 * when it returns, the view is cleared, the settings are reapplied and the document is loaded
 * again. The settings action reapplies only the settings and bounds. Trace, tangent, intersection
 * and root actions switch view modes and report failure with a toast, and export shares a bitmap
 * of the view through a file in the cache.
 */
package app.graph.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.document.model.HelpDocument;
import app.graph.GraphParser;
import app.graph.function.Drawable2;
import app.image.io.ImageExporter;
import app.settings.GraphSettings;
import app.settings.Preferences;
import app.ui.menu.MenuHelper;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.ShareHelper;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.document.DocumentActivity;
import com.soltavik.tool.calc.fx580.v2.graph.GraphWorkspaceActivity;
import com.soltavik.tool.calc.fx580.v2.graph.GraphView;
import com.soltavik.tool.calc.fx580.v2.settings.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.apache.commons.io.FileUtils;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.ObjectStreamField;
import java.util.ArrayList;

public class GraphFragment extends Fragment {
    /**
     * Key for the document path, used both in the fragment arguments and in the intent extra to
     * the workspace; FunctionListFragment reads the same key.
     */
    public static final String DOCUMENT_FILE_KEY =
            "casio.graph.v2.ytivitcAhparG_MXkwOReSnZLupSLfLWuqbGLkQOuFFd.KEY_DOCUMENT_FILE";
    /**
     * Request codes let onActivityResult tell the results apart; help is started with 0, which
     * matches neither code, so returning from help changes nothing.
     */
    private static final int REQUEST_OPEN_WORKSPACE = 165;
    private static final int REQUEST_SETTINGS = 979;
    private static final String TAG = "GraphFragment";
    public ObjectStreamField fieldDescriptor;
    private GraphSettings graphSettings;
private GraphView graphView;
    /**
     * The menu items are captured in onPrepareOptionsMenu and stay null until then, which is why
     * the toggles check them before syncing their checked state.
     */
    private MenuItem traceItem;
    private MenuItem tangentItem;
private TypeNotPresentException pendingFailure;

    public GraphFragment() {
    }

    /**
     * The bitmap is recycled right after export, whatever the outcome, because sharing uses the
     * cache file. Sharing happens only when the exporter reports success.
     */
    private void exportToImage() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_export_to_image", new Bundle());
        Bitmap bitmap = graphView.getBitmap();
        File file = new File(getContext().getCacheDir(), "graph.png");
        boolean success = new ImageExporter().export(file, bitmap);
        bitmap.recycle();
        if (success) {
            ShareHelper.share(getContext(), file);
        }
    }


    /**
     * Asks for the opposite of the current mode and uses the returned result. Turning on and
     * succeeding shows the tap hint; turning on and failing (checked false, isShow false) shows
     * the no-function toast; turning off gives no toast. The menu item is then set to the real
     * state, overriding the flip done in onOptionsItemSelected.
     */
    private void toggleTangentMode() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_toggle_tangent_mode", new Bundle());
        boolean checked = graphView.isTangentMode();
        boolean isShow = graphView.setTangentMode(!checked);
        if (isShow) {
            Toast.makeText(getContext(), getString(R.string.tap_function),
                    Toast.LENGTH_LONG).show();
        } else {
            if (!checked) {
                Toast.makeText(getContext(),
                        getString(R.string.no_cartesian_function_found), Toast.LENGTH_LONG)
                        .show();
            }
        }
        if (tangentItem != null) {
            tangentItem.setChecked(isShow);
        }
    }

    /**
     * Same three cases as toggleTangentMode, applied to trace mode: the hint when it turns on, the
     * no-function toast when it fails to turn on, and silence when it turns off.
     */
    private void toggleTraceMode() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_toggle_trace_mode", new Bundle());
        boolean checked = graphView.isTraceMode();
        boolean isShow = graphView.setTraceMode(!checked);
        if (isShow) {
            Toast.makeText(getContext(), getString(R.string.tap_function), Toast.LENGTH_LONG).show();
        } else {
            if (!checked) {
                Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found),
                        Toast.LENGTH_LONG).show();
            }
        }
        if (traceItem != null) {
            traceItem.setChecked(isShow);
        }
    }

    private NoClassDefFoundError getLoadError() {
        return null;
    }

    /**
     * Take arguments and init the fragment
     *
     * @param documentPath - the path to document file
     * @return fragment
     */
    public static GraphFragment newInstance(String documentPath) {
        Bundle args = new Bundle();
        args.putString(DOCUMENT_FILE_KEY, documentPath);
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resolves the file the same way FunctionListFragment does, so both fragments read one
     * document.
     */
    private void loadWorkspace(String documentPath) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG, "loadWorkspace() called with: documentPath = [" + documentPath + "]");
        }
        File file = FunctionListFragment.getDocumentFile(getContext(), documentPath);
        if (DebugLog.enabled) {
            try {
                // The file content is dumped only while debug logging is on; a read failure here
                // is printed and does not stop the load.
                String content = FileUtils.readFileToString(file);
                if (DebugLog.enabled) {
                    DebugLog.log(TAG, "content = " + content);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        GraphParser parser = new GraphParser();
        ArrayList<Drawable2> functions = new ArrayList<>();
        try {
            // Parsing finishes before any item is added, so a parse failure adds nothing. If
            // addItem throws partway through, the items added before it stay in the view.
            parser.parse(functions, file);
            for (Drawable2 function : functions) {
                graphView.addItem(function);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openEditor() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_workspace", new Bundle());
        Intent intent = new Intent(getContext(), GraphWorkspaceActivity.class);
        // Passes the same path on, so the workspace edits the very file that is reloaded on
        // return.
        intent.putExtra(DOCUMENT_FILE_KEY, getArguments().getString(DOCUMENT_FILE_KEY));
        startActivityForResult(intent, REQUEST_OPEN_WORKSPACE);
    }

    private void openSettings() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_settings", new Bundle());
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        intent.putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.PAGE_GRAPH);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    private void openHelp() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_help", new Bundle());
        Intent intent = new Intent(getContext(), DocumentActivity.class);
        intent.putExtra(DocumentActivity.EXTRA_DOCUMENT,
                new HelpDocument("help/Graph.xml", "Graph",
                null));
        startActivityForResult(intent, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph, container, false);
    }

    public CharSequence getTitle() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_WORKSPACE) {
            // Clearing before loadWorkspace keeps items from being added twice.
            graphView.clear();
            graphView.applySettings(graphSettings);
            loadWorkspace(getArguments().getString(DOCUMENT_FILE_KEY));
            applyBounds();
        } else if (requestCode == REQUEST_SETTINGS) {
            graphView.applySettings(graphSettings);
            applyBounds();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        tangentItem = menu.findItem(R.id.action_tangent);
        traceItem = menu.findItem(R.id.action_trace);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_graph, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Icons are tinted after inflation, because only then are the items in the menu.
        MenuHelper.tintIcons(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        graphView = (GraphView) view.findViewById(R.id.graph_view);
        // The shared settings instance is kept and reused by onActivityResult when settings are
        // reapplied.
        graphSettings = Preferences.getInstance(getContext());
        graphView.applySettings(graphSettings);
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, but settings and bounds are still applied.
        if (bundle != null) {
            loadWorkspace(bundle.getString(DOCUMENT_FILE_KEY));
        }
        applyBounds();
    }

    /**
     * The parameter and polar ranges of the settings reach only items already loaded.
     */
    private void applyBounds() {
        graphView.setParamBounds(graphSettings.getParamMin(), graphSettings.getParamMax());
        graphView.setPolarBounds(graphSettings.getPolarMin(), graphSettings.getPolarMax());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Checkable items are flipped before dispatch, so intersections and roots read the new
        // state; trace and tangent later overwrite it with the actual result.
        if (item.isCheckable()) {
            item.setChecked(!item.isChecked());
        }
        switch (item.getItemId()) {
            case R.id.action_edit:
                openEditor();
                return true;
            case R.id.action_export_to_image:
                exportToImage();
                return true;
            case R.id.action_reset_window:
                graphView.resetWindow();
                return true;
            case R.id.action_trace:
                toggleTraceMode();
                return true;
            case R.id.action_tangent:
                toggleTangentMode();
                return true;
            case R.id.action_show_intersections:
                // When no suitable function exists, the view returns false and the toast is shown.
                // The menu item keeps its flipped state.
                if (!graphView.showIntersections(item.isChecked())) {
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found,
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_show_roots:
                if (!graphView.showRoots(item.isChecked())) {
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found,
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_setting:
                openSettings();
                return true;
            case R.id.action_help:
                openHelp();
                return true;
        }
        // Ids not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and the menu callbacks are never invoked for this
        // fragment.
        setHasOptionsMenu(true);
    }

    public Throwable getFailure() {
        return null;
    }

    protected CharArrayWriter getWriter() {
        return null;
    }
}
