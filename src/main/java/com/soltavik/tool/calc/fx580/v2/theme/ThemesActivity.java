/*
 * Lets the user preview and choose an app theme. Themes are listed by name from ThemeUtil, and
 * those at or past FREE_THEMES are marked as premium; the stored theme starts checked and
 * previewed. A tap only changes the selected index and the preview. Apply checks premium status,
 * stores the choice through ThemeUtil and finishes with RESULT_OK so the caller can rebuild with
 * it.
 */
package com.soltavik.tool.calc.fx580.v2.theme;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.core.text.ThemeUtil;
import com.soltavik.common.purchase.PremiumStatus;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

/**
 * Picks the app theme: a tap previews it, Apply keeps it (premium themes only for premium users).
 */
public class ThemesActivity extends BaseActivity {
    private TextView preview;
    /**
     * Index into ThemeUtil.THEME_NAMES and THEME_STYLES; both arrays are read with the same index,
     * so they must line up.
     */
    private int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_style);
        setTitle(R.string.title_themes);
        preview = findViewById(R.id.txt_preview);

        String[] labels = new String[ThemeUtil.THEME_NAMES.length];
        for (int i = 0; i < labels.length; i++) {
            // The premium mark depends only on position: with FREE_THEMES of 3, indexes 0 to 2
            // keep plain names and index 3 onward gets the suffix.
            labels[i] = ThemeUtil.THEME_NAMES[i] + (i < ThemeUtil.FREE_THEMES ? "" : " (Premium)");
        }
        ListView list = findViewById(R.id.list_styles);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        // The stored index is checked and previewed before the listener is set, so opening the
        // screen changes nothing until a tap.
        selected = ThemeUtil.getThemeIndex(this);
        list.setItemChecked(selected, true);
        showPreview(selected);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                showPreview(position);
            }
        });
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    /** Shows the preview text in the background and text colours of the theme. */
    private void showPreview(int index) {
        // Attributes are read through a wrapper on that theme's style, leaving the activity's own
        // theme untouched; white and black apply when the style leaves an attribute unset.
        ContextThemeWrapper themed = new ContextThemeWrapper(this, ThemeUtil.THEME_STYLES[index]);
        TypedArray colors = themed.obtainStyledAttributes(
                new int[]{android.R.attr.colorBackground, android.R.attr.textColorPrimary});
        preview.setBackgroundColor(colors.getColor(0, Color.WHITE));
        preview.setTextColor(colors.getColor(1, Color.BLACK));
        // The TypedArray is recycled once both colours are read, since it is a pooled resource.
        colors.recycle();
    }

    private void apply() {
        // The same FREE_THEMES bound as the labels decides this check; a blocked premium choice
        // leaves both the stored theme and the screen as they are.
        if (selected >= ThemeUtil.FREE_THEMES && !PremiumStatus.isPremium(this)) {
            showUpgradeRequired();
            return;
        }
        ThemeUtil.setTheme(this, selected);
        setResult(RESULT_OK);
        finish();
    }
}
