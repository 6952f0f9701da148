/*
 * Shows either one settings page or the list of pages, depending on the page number in the launch
 * intent. A number from 1 to 7 picks a title from PAGE_TITLES and a fragment from createPage.
 * Anything else, including a missing extra, shows the list, and tapping a row starts this same
 * activity again with that row's page number. The theme and font pickers report back here, and a
 * new choice rebuilds the page.
 */
package com.soltavik.tool.calc.fx580.v2.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.settings.ui.AboutFragment;
import app.settings.ui.DisplaySettingsFragment;
import app.settings.ui.EditorSettingsFragment;
import app.settings.ui.FormatSettingsFragment;
import app.settings.ui.GeneralSettingsFragment;
import app.settings.ui.GraphSettingsFragment;
import app.settings.ui.KeyboardSettingsFragment;

import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

/**
 * Hosts one settings page, chosen by the int extra "extra_page"; without a known page it lists
 * the pages.
 */
public class SettingsActivity extends BaseActivity {
    public static final String EXTRA_PAGE = "extra_page";
    public static final int PAGE_GENERAL = 1;
    public static final int PAGE_CALCULATE = 2;
    public static final int PAGE_FORMAT = 3;
    public static final int PAGE_KEYBOARD = 4;
    public static final int PAGE_ABOUT = 5;
    public static final int PAGE_EDITOR = 6;
    public static final int PAGE_GRAPH = 7;

    /**
     * Must equal PAGE_TITLES.length and the highest PAGE_ constant, because the range check in
     * onCreate relies on it.
     */
    private static final int PAGE_COUNT = 7;
    /**
     * Indexed by page number minus one, so the order must follow the PAGE_ constants.
     */
    private static final int[] PAGE_TITLES = {R.string.pref_header_general, R.string.pref_header_calculate,
            R.string.pref_header_format, R.string.pref_header_keyboard, R.string.pref_header_about,
            R.string.pref_header_editor, R.string.pref_header_graph};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied to the theme before setContentView so the inflated views pick it
        // up.
        getTheme().applyStyle(R.style.SettingsPreferenceTheme, true);
        setContentView(R.layout.activity_settings);

        // A missing extra gives 0, which fails the range check and shows the list. For example,
        // extra 3 takes title index 2 and FormatSettingsFragment.
        int page = getIntent().getIntExtra(EXTRA_PAGE, 0);
        if (page < PAGE_GENERAL || page > PAGE_COUNT) {
            setTitle(R.string.title_settings);
            showPageList();
            return;
        }
        setTitle(PAGE_TITLES[page - 1]);
        // On recreation the fragment manager restores the page fragment itself, so one is added
        // only on first creation; the title is set every time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, createPage(page)).commit();
        }
    }

    private static Fragment createPage(int page) {
        switch (page) {
            case PAGE_GENERAL:
                return GeneralSettingsFragment.newInstance();
            case PAGE_CALCULATE:
                // The PAGE_CALCULATE number opens DisplaySettingsFragment.
                return DisplaySettingsFragment.newInstance();
            case PAGE_FORMAT:
                return FormatSettingsFragment.newInstance();
            case PAGE_KEYBOARD:
                return KeyboardSettingsFragment.newInstance();
            case PAGE_ABOUT:
                return AboutFragment.newInstance();
            case PAGE_EDITOR:
                return EditorSettingsFragment.newInstance();
            // Only PAGE_GRAPH reaches the default from onCreate, since onCreate checks the range
            // first.
            default:
                return GraphSettingsFragment.newInstance();
        }
    }

    private void showPageList() {
        // Titles are resolved in PAGE_TITLES order, so row position 0 is page 1.
        String[] titles = new String[PAGE_TITLES.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(PAGE_TITLES[i]);
        }
        ListView list = findViewById(R.id.list_pages);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SettingsActivity.this, SettingsActivity.class);
                // Adding one turns a row index back into a page number. Each tap opens a new
                // screen on top, so Back returns to the list.
                intent.putExtra(EXTRA_PAGE, position + 1);
                startActivity(intent);
            }
        });
    }

    /**
     * The theme (1003) and font (1004) screens report here; a new choice rebuilds the page so it
     * takes the theme and shows the new summaries.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1003 || requestCode == 1004) && resultCode == RESULT_OK) {
            // recreate reruns onCreate with the same intent, so the same page comes back.
            recreate();
        }
    }
}
