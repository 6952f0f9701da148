/*
 * Lists the markdown documents found in one or more asset folders, narrows the list from
 * search-view query text, and opens the chosen document in a MarkdownFragment bottom sheet.
 * newInstance stores the folder array in the arguments. onViewCreated reads that array, builds the
 * adapter over it and registers this fragment as the adapter's selection listener. The query
 * callbacks only forward text to the adapter, so they rely on onViewCreated having already set the
 * adapter. On selection, each folder is probed in turn to find which one holds the file before the
 * viewer is shown.
 */
package app.docs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.tool.calc.fx580.v2.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.io.InputStream;
import java.io.PrintWriter;

/**
 * List markdown file, user can choose one of them.
 *
 * @see MarkdownFragment
 */
public class DocumentListFragment extends Fragment
        implements FunctionsDocumentAdapter.OnDocumentSelectedListener,
        MaterialSearchView.OnQueryTextListener {
    /**
     * Bundle key under which newInstance stores the folder array and onViewCreated reads it back.
     */
    public static final String ARG_ASSET_PATH = "KEY_ASSET_PATH";
    public InputStream stream;
    protected PrintWriter writer;
    protected System logger;
    private FunctionsDocumentAdapter adapter;

    /**
     * return instance for this {@link DocumentListFragment}
     *
     * @param assetPath: asset path of folder contain markdown files
     */
    public static DocumentListFragment newInstance(String[] assetPath) {
        // The folders travel in the fragment arguments, which the framework keeps when it
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putStringArray(ARG_ASSET_PATH, assetPath);
        DocumentListFragment fragment = new DocumentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private StringBuilder buildTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_document_list,
                container, false);
    }

    protected OutOfMemoryError createError() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments getArguments() is
        // null and this line throws.
        String[] assetPaths = getArguments().getStringArray(ARG_ASSET_PATH);
        // The adapter lists the folders' .md files once, here, so the list reflects the assets at
        // view creation.
        adapter = new FunctionsDocumentAdapter(getContext(), assetPaths);
        adapter.setListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Folders are tried in the given order and the first one where opening folder plus name
     * succeeds wins. The path is plain concatenation, so a folder like "docs/" with "sin.md" gives
     * "docs/sin.md", while a folder without a trailing slash gives "docssin.md". The stream only
     * tests that the file exists and is closed at once. A failed open is swallowed and the next
     * folder is tried.
     */
    public void onDocumentSelected(String[] assetPaths, String fileName) {
        String result = "";
        for (String assetPath : assetPaths) {
            try {
                InputStream open = getContext().getAssets().open(assetPath + fileName);
                result = assetPath + fileName;
                open.close();
                break;
            } catch (Exception e) {
                //continue
            }
        }
        // No folder held the file, so no viewer is opened.
        if (result.isEmpty()) return;
        MarkdownFragment fragment = MarkdownFragment.newInstance(result);
        fragment.show(getFragmentManager(), MarkdownFragment.class.getName());
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke; returning false reports the event as not consumed to the
        // search view.
        adapter.filter(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        return false;
    }

    protected Number createCounter() {
        return null;
    }
}
