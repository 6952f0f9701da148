/*
 * Shows the items of one graph document in a RecyclerView and lets the user add new ones. Each
 * onResume parses the document file into a fresh list and builds a new adapter from it, and each
 * onPause writes the adapter's items back to the same file, so edits are saved when the screen is
 * left. The add button opens a type chooser, and each choice builds an item coloured from the
 * settings and appends it to the adapter. The adapter field is the shared state: while it is null,
 * both adding and saving do nothing.
 */
package app.graph.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.graph.ExpressionFactory;
import app.graph.GraphParser;
import app.graph.GraphWriter;
import app.graph.function.CartesianFunction;
import app.graph.function.Drawable2;
import app.graph.function.FunctionItem;
import app.graph.function.ParametricItem;
import app.graph.function.PointItem;
import app.graph.function.PolarFunction;
import app.viewholder.GraphAdapter;
import app.settings.GraphSettings;
import app.settings.Preferences;

import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class FunctionListFragment extends Fragment {
    public static final String REGRESSION_FILE = "Regression.xml";
    public static final String DEFAULT_FILE = "Default.xml";
    private RecyclerView recyclerView;
    /**
     * Null until onResume parses the document; it stays null after a SAXException, or after an
     * IOException on an existing file, which turns off saving and adding.
     */
    private GraphAdapter adapter;
    /**
     * Set in onViewCreated and read only for the expression context that new item colours are
     * picked from.
     */
    private GraphSettings graphSettings;

    /**
     * Take arguments and init the fragment
     *
     * @param documentPath - the path to document file
     * @return fragment
     */
    public static FunctionListFragment newInstance(String documentPath) {
        // The path is stored under GraphFragment's key, so both fragments resolve the same
        // document through getDocumentFile.
        Bundle args = new Bundle();
        args.putString(GraphFragment.DOCUMENT_FILE_KEY, documentPath);
        FunctionListFragment fragment = new FunctionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tries the path as given first; if nothing exists there, it is taken relative to a "graph"
     * folder in the app's files directory, e.g. "a.xml" becomes filesDir/graph/a.xml. The returned
     * file may not exist, which onResume treats as a new, empty document.
     */
    public static File getDocumentFile(Context context, String documentPath) {
        File file = new File(documentPath);
        if (file.exists()) {
            return file;
        } else return new File(context.getFilesDir(), "graph" + "/" + documentPath);
    }

    /**
     * Called when user choose to add new function to the list,
     */
    private void showAddFunctionDialog() {
        if (adapter == null) return;
        // With zero or one item the chooser always opens; from two items on, it opens only while
        // editor support is present, otherwise the notice is shown instead.
        if (adapter.getItems().size() >= 2) {
            if (ensureEditorAvailable()) return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The label order must match the switch cases below (0 Cartesian to 4 Point); -1 leaves no
        // entry preselected.
        builder.setSingleChoiceItems(new String[]{"Cartesian f(x)", "Polar r(t)",
                "Parametric x(t);y(t)", "Implicit f(x,y)", "Point (x;y)"}, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closed on the first tap, so each opening of the chooser adds at most one item.
                dialog.cancel();
                if (adapter == null) return;
                switch (which) {
                    case 0:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_CartesianFunction", new Bundle());
                        // Each new item gets a colour of the settings' scheme, picked against the
                        // current item list.
                        adapter.addItem(new CartesianFunction(ExpressionFactory.pickColor(
                                graphSettings.getExpressionContext(), adapter.getItems())));
                        break;
                    case 1:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_PolarFunction", new Bundle());
                        adapter.addItem(new PolarFunction(ExpressionFactory.pickColor(
                                graphSettings.getExpressionContext(), adapter.getItems())));
                        break;
                    case 2:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_ParametricFunction", new Bundle());
                        adapter.addItem(new ParametricItem(ExpressionFactory.pickColor(
                                graphSettings.getExpressionContext(), adapter.getItems())));
                        break;
                    case 3:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_ImplicitFunction", new Bundle());
                        // The "Implicit f(x,y)" label creates a FunctionItem.
                        adapter.addItem(new FunctionItem(ExpressionFactory.pickColor(
                                graphSettings.getExpressionContext(), adapter.getItems())));
                        break;
                    case 4:
                        FirebaseAnalytics.getInstance(getContext())
                                .logEvent("graph_add_new_GraphPoint", new Bundle());
                        adapter.addItem(new PointItem(ExpressionFactory.pickColor(
                                graphSettings.getExpressionContext(), adapter.getItems())));
                        break;
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Returns true only when editor support is missing and the notice was shown, telling the
     * caller to stop. The host activity is a BaseActivity (GraphWorkspaceActivity).
     */
    private boolean ensureEditorAvailable() {
        if (ThemeUtils.hasEditorSupport(getContext())) {
            return false;
        }
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showEditorUnavailable();
        return true;
    }

    /**
     * call when user leave
     */
    private void saveFunctions() {
        if (adapter == null) return;
        // Needs the arguments set by newInstance; without them getArguments() is null and this
        // line throws.
        File file = getDocumentFile(getContext(),
                getArguments().getString(GraphFragment.DOCUMENT_FILE_KEY));
        GraphWriter serializer = new GraphWriter();
        // Reads the items through the RecyclerView's adapter, which is the same object that
        // onResume stored in the adapter field.
        ArrayList<Drawable2> functions = ((GraphAdapter) recyclerView.getAdapter()).getItems();
        // Any write failure is only printed, so leaving the screen still goes ahead and the user
        // gets no notice.
        try {
            serializer.write(functions, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IllegalStateException getStateError() {
        return null;
    }

    private MappedByteBuffer getBuffer() {
        return null;
    }

    private Long getLastId() {
        return null;
    }

    @Override
    public void onPause() {
        // Saving runs before super.onPause, while the view and adapter are still in place.
        saveFunctions();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xvpgdvantngdmd_bxhjvqzji_pgctrpwwst_ffurycqniqrzkegfh, container, false);
    }

    protected NoClassDefFoundError getInitError() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration
                        .VERTICAL));
        // Created fresh for each view, unlike GraphFragment, which takes the shared Preferences
        // instance.
        graphSettings = new Preferences(getContext());
        view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFunctionDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made to the file elsewhere, or saved by the last
        // onPause, are read again into a new list.
        File file = getDocumentFile(getContext(),
                getArguments().getString(GraphFragment.DOCUMENT_FILE_KEY));
        GraphParser parser = new GraphParser();
        ArrayList<Drawable2> functions = new ArrayList<>();
        try {
            // On ParserConfigurationException, control falls through: the list, possibly empty, is
            // still shown, and the next onPause writes that list to the file.
            parser.parse(functions, file);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable document gets no list, so onPause writes nothing over it; a new one
            // (no file yet) starts empty.
            if (file.exists()) return;
        } catch (SAXException e) {
            // Returns before a new adapter is set, so the adapter from an earlier resume, if any,
            // stays and is saved again on pause.
            e.printStackTrace();
            return;
        }
        // Replacing the adapter on each resume drops any list state that was held in memory; it
        // has already been written by onPause.
        adapter = new GraphAdapter(functions);
        recyclerView.setAdapter(adapter);

    }
}
