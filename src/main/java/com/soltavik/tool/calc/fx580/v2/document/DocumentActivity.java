/*
 * Opens in one of two modes, chosen by the intent. With a HelpDocument extra, it reads that asset,
 * renders it and shows it in a scroll view. Otherwise it hands the asset folder and its subfolders
 * to a DocumentListFragment, which also receives the search field's queries. With neither extra,
 * the content area stays empty.
 */
package com.soltavik.tool.calc.fx580.v2.document;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import app.document.model.HelpDocument;
import app.help.render.DocumentRenderer;

import com.soltavik.common.utils.StreamUtils;
import com.soltavik.common.utils.ToastUtils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.IOException;
import java.util.ArrayList;

import app.docs.DocumentListFragment;

/**
 * Document screen: lists the markdown documents of the asset folder given in "KEY_ASSET_PATH" and
 * of the folders inside it, filtered by the search field; or shows the help document given in
 * {@link #EXTRA_DOCUMENT}.
 */
public class DocumentActivity extends BaseActivity {
    public static final String EXTRA_DOCUMENT =
            "com.soltavik.tool.calc.fx580.v2.document.ytivitcAtnemucoD_MLuDLetelpXpHzpcLFCCPWBuQlsVBs.EXTRA_DOCUMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        setupToolbar();
        // Document mode wins: when this extra is present, the folder list is never built.
        HelpDocument document = (HelpDocument) getIntent().getSerializableExtra(EXTRA_DOCUMENT);
        if (document != null) {
            showDocument(document);
            return;
        }
        String assetPath = getIntent().getStringExtra(DocumentListFragment.ARG_ASSET_PATH);
        if (assetPath == null) return;
        DocumentListFragment fragment = DocumentListFragment.newInstance(assetFolders(assetPath));
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        MaterialSearchView searchView = findViewById(R.id.search_view);
        // The fragment itself listens for queries, so typing filters its list.
        searchView.setOnQueryTextListener(fragment);
    }

    private void showDocument(HelpDocument document) {
        setTitle(document.getTitle());
        // The search field is hidden in single-document mode.
        findViewById(R.id.search_view).setVisibility(View.GONE);
        try {
            // The asset text is read whole, and readAll closes the stream before rendering.
            String xml = StreamUtils.readAll(getAssets().open(document.getAssetPath()));
            ScrollView scroll = new ScrollView(this);
            scroll.addView(new DocumentRenderer(this).render(xml));
            ((ViewGroup) findViewById(R.id.content)).addView(scroll);
        } catch (Exception e) {
            // Any failure, such as a missing asset or a render error, ends in a toast and leaves
            // the content empty.
            ToastUtils.show(this, R.string.message_not_found_document, Toast.LENGTH_SHORT);
        }
    }

    /** The folder and each folder inside it, each ending with "/". */
    private String[] assetFolders(String path) {
        // Goes only one level deep. A name counts as a folder when listing it gives entries,
        // because AssetManager lists nothing for a file. For "help" holding "intro.md" and a
        // non-empty "basics", the result is "help/" and "help/basics/".
        ArrayList<String> folders = new ArrayList<>();
        folders.add(path + "/");
        try {
            for (String name : getAssets().list(path)) {
                if (getAssets().list(path + "/" + name).length > 0) folders.add(path + "/" + name + "/");
            }
        } catch (IOException e) {
            // A failed listing is only logged; the folders found so far, at least the root, are
            // still returned.
            e.printStackTrace();
        }
        return folders.toArray(new String[0]);
    }
}
