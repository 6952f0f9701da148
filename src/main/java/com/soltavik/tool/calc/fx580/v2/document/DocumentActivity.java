package com.soltavik.tool.calc.fx580.v2.document;

import android.os.Bundle;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.IOException;
import java.util.ArrayList;

import app.docs.DocumentListFragment;

/**
 * Document screen: lists the markdown documents of the asset folder given in "KEY_ASSET_PATH" and
 * of the folders inside it, filtered by the search field.
 */
public class DocumentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        setupToolbar();
        String assetPath = getIntent().getStringExtra(DocumentListFragment.ARG_ASSET_PATH);
        if (assetPath == null) return;
        DocumentListFragment fragment = DocumentListFragment.newInstance(assetFolders(assetPath));
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        MaterialSearchView searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(fragment);
    }

    /** The folder and each folder inside it, each ending with "/". */
    private String[] assetFolders(String path) {
        ArrayList<String> folders = new ArrayList<>();
        folders.add(path + "/");
        try {
            for (String name : getAssets().list(path)) {
                if (getAssets().list(path + "/" + name).length > 0) folders.add(path + "/" + name + "/");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return folders.toArray(new String[0]);
    }
}
