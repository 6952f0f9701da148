/*
 * Hosts a scrollable list of program editors and saves them to programming.json in the app's
 * private files directory through HistorySerializer. They are read back on every onResume and
 * written on every onPause. onViewCreated finds the editor layout and scroll view and creates a
 * ProgrammingPresenter, which later receives any file URI picked after the storage-permission
 * check. On resume, an expression passed in the arguments is added once as a new editor. Otherwise
 * an empty list gets a sample factorial program on first launch and a blank editor after that. The
 * options menu opens the help documents, adds an editor, imports a file, or opens the theme or
 * settings screens.
 */
package app.editor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.document.DocumentActivity;
import com.soltavik.tool.calc.fx580.v2.programming.EditorThemeActivity;
import com.soltavik.tool.calc.fx580.v2.programming.ProgrammingActivity;
import com.soltavik.tool.calc.fx580.v2.programming.ProgrammingEditorLayout;
import com.soltavik.tool.calc.fx580.v2.settings.SettingsActivity;
import app.docs.DocumentListFragment;
import app.ui.menu.MenuHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to load programming file
 */

public class ProgrammingFragment extends Fragment {
    private static final String TAG = "ProgrammingFragment";
    private static final String PROGRAMMING_FILE = "programming.json";

    /**
     * Request code that onActivityResult matches to recognise the file picker's result.
     */
    private static final int REQUEST_IMPORT_FILE = 1232;
    /**
     * Request code that onRequestPermissionsResult matches; when the permission is granted, the
     * picker is opened again.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 4444;

    /**
     * Assigned in onViewCreated; every method that uses it assumes the view has been created.
     */
    private ProgrammingEditorLayout editorView;
    private ScrollView scrollView;
    /**
     * Created in onViewCreated; while it is still null, onActivityResult drops the picked URI.
     */
    private EditorHelper.EditorListener presenter;

    /**
     * Casts the host to ProgrammingActivity, so attaching this fragment to any other activity
     * throws ClassCastException here.
     */
    private void notifyHostActivity() {
        ((ProgrammingActivity) getActivity()).onDataChanged();
    }

    /**
     * Check app granted reading external storage
     * @return - true is granted
     */
    private boolean checkStoragePermission() {
        // When the permission is missing, the system request is started and false is returned.
        // pickFile then stops, and the flow continues in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermissions(permissions, REQUEST_STORAGE_PERMISSION);
        return false;
    }

    /**
     * The string is stored under EXTRA_INPUT; onResume reads it, adds it as an editor and removes
     * it from the arguments.
     */
    public static ProgrammingFragment newInstance(String args) {
        Bundle arguments = new Bundle();
        arguments.putString(ProgrammingActivity.EXTRA_INPUT, args);
        ProgrammingFragment fragment = new ProgrammingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Open intent to pick text file from external storage (sd card ...)
     * -> the result will be send to {@link ProgrammingFragment#onActivityResult(int, int, Intent)}
     */
    private void pickFile() {
        //check for permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // From API 16 on, a missing permission aborts here; on older versions the picker opens
            // without any check.
            if (!checkStoragePermission()) {
                return;
            }
        }
        Intent intent = new Intent();
        // Any MIME type may be picked; the presenter's onUriSelected later reads the content as
        // text.
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_IMPORT_FILE);
    }

    /**
     * @return - true if is the first launch
     */
    private boolean isFirstLaunch() {
        // Reads the flag and clears it in the same call. Only the very first call returns true,
        // and any later call, even in the same session, returns false.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean result = pref.getBoolean("programming_first_launcher", true);
        pref.edit().putBoolean("programming_first_launcher", false).apply();//flag as launched
        return result;
    }

    /**
     * Write data in {@link ProgrammingFragment#editorView} to {@link ProgrammingFragment#PROGRAMMING_FILE}
     */
    private void saveData() {
        DebugLog.debug(TAG, "saveData() called");
        // Any exception is printed and swallowed, so onPause always completes.
        try {
            getProgramStore().writeAll(editorView.getAllEditors());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load data to {@link ProgrammingFragment#editorView} from {@link ProgrammingFragment#PROGRAMMING_FILE}
     */
    private void loadData() {
        // If reading throws, the catch runs before anything is removed, so the current editors
        // stay unchanged.
        try {
            // If reading throws, the current editors are kept as they are.
            List<EditorViewHolder> editorViewList = getProgramStore().readAll();
            // Clears current editors first so repeated onResume calls do not stack duplicates of
            // the stored list. A copy is walked, as removeEditor changes the live list.
            List<EditorViewHolder> views = new ArrayList<>(editorView.getAllEditors());
            for (EditorViewHolder holder : views) {
                editorView.removeEditor(holder);
            }
            for (EditorViewHolder e : editorViewList) {
                editorView.addEditor(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new serializer on each call for programming.json in the private files directory; no
     * instance is cached.
     */
    private HistorySerializer getProgramStore() {
        return new HistorySerializer(new File(getContext().getFilesDir(), PROGRAMMING_FILE));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fgaxnjrijbqxqbrvap_vxgzlsufkchmdakuccub_yrquxt_teelon,
                container, false);
    }

    /**
     * Add a new editor for typing in the editor view
     */
    public void createNewEditor() {
        // The cap applies only when debug logging is off, at least one editor exists and
        // ThemeUtils.isThemeEnabled returns true. In that case the host is notified and no editor
        // is added. For example, with one editor and that flag true, a second request only calls
        // onDataChanged.
        int editorCount = editorView.getAllEditors().size();
        if (!DebugLog.enabled && editorCount >= 1 && ThemeUtils.isThemeEnabled(getContext())) {
            notifyHostActivity();
            return;
        }

        // The returned holder is captured for the delayed focus request below.
        final EditorViewHolder editor = editorView.getEditor();
        //scroll to bottom of scroll view with a smooth animation
        scrollView.fullScroll(View.FOCUS_DOWN);
        // Focus on the new editor's input field is requested 300 ms after the scroll to the bottom
        // begins.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                editor.getInputEditor().requestFocus();
            }
        }, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, results that are not RESULT_OK (such as a cancelled pick) and null
        // intents are ignored.
        if (requestCode == REQUEST_IMPORT_FILE && resultCode == Activity.RESULT_OK
                && data != null) {
            Uri uri = data.getData();
            if (uri != null && presenter != null) {
                presenter.onUriSelected(uri);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first requested permission reopens the picker. A denial or an empty
        // result array does nothing.
        if (requestCode == REQUEST_STORAGE_PERMISSION
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickFile();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_programming, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Tinting runs after inflation, so it reaches the icons inflated from menu_programming.
        MenuHelper.tintIcons(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editorView = (ProgrammingEditorLayout) view.findViewById(R.id.list_editor_view);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);

        // The presenter registers itself on editorView in its constructor, so this single call
        // connects the view and presenter both ways.
        presenter = new ProgrammingPresenter(editorView, getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_document: {
                Intent intent = new Intent(getContext(), DocumentActivity.class);
                // Opens the documents screen on the help/functions_md asset folder.
                intent.putExtra(DocumentListFragment.ARG_ASSET_PATH, "help/functions_md");
                startActivity(intent);
                return true;
            }

            case R.id.action_new: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_new_editor", new Bundle());
                //create action new editor
                createNewEditor();
                return true;
            }

            case R.id.action_import_text_file: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_import_text_file", new Bundle());
                pickFile();
                return true;
            }

            case R.id.action_change_theme: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_change_editor_theme", new Bundle());
                Intent intent = new Intent(getContext(), EditorThemeActivity.class);
                // Started from the activity rather than the fragment, so the result goes to the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 0);
                return true;
            }

            case R.id.action_setting: {
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                intent.putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.PAGE_EDITOR);
                getActivity().startActivityForResult(intent, 0);
                return true;
            }
        }
        // Items not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored editors are restored first, so the argument expression and the emptiness
        // check below both work on the saved list.
        loadData();

        if (getArguments() != null) {//check if load formula or not
            String expr = getArguments().getString(ProgrammingActivity.EXTRA_INPUT);
            if (expr != null) {//if we has new formula, just add new editor and typing
                // Taken once: later resumes find it among the stored editors.
                getArguments().remove(ProgrammingActivity.EXTRA_INPUT);
                // The new editor is added after the restored ones, and onPause saves it with them.
                editorView.addEditor(new EditorViewHolder(expr, null));
                return;
            }
        }

        // Runs only when nothing was stored and no expression was passed.
        if (editorView.getAllEditors().isEmpty()) {
            if (isFirstLaunch()) {//just first launch
                String sample = "fac(n_) := Module({k, p},"
                        + " p = 1; For(k = 1, k <= n, ++k, p *= k); p);\n"
                        + "fac(10)";
                // Precomputed result of the sample: the loop multiplies p by 1 through 10, giving
                // 10! = 3628800, so nothing is evaluated here.
                String result = "3628800";
                editorView.addEditor(new EditorViewHolder(sample, result));
            } else {
                // The list is empty here, so createNewEditor's cap (at least one editor) cannot
                // block it.
                createNewEditor();
            }
        }
    }

    @Override
    public void onPause() {
        // Saving runs before super.onPause while the editor view still exists; the next onResume
        // reads the data back through loadData.
        saveData();
        super.onPause();
    }
}
