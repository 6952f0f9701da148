/*
 * Lists the fonts in a single-choice list, checks the saved one, and previews a tapped font in a
 * sample text. Only Apply writes the choice to the preferences and closes with RESULT_OK; leaving
 * by Back keeps the old font. Entries from index FREE_FONTS on need premium, and apply shows the
 * upgrade dialog for them instead of saving.
 */
package com.soltavik.tool.calc.fx580.v2.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.settings.Preferences;
import com.soltavik.common.purchase.PremiumStatus;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

/**
 * Picks the display font: a tap previews it, Apply keeps it (premium fonts only for premium users).
 * A font other than the default is the asset fonts/NAME.ttf.
 */
public class FontActivity extends BaseActivity {
    public static final String[] FONT_NAMES = {Preferences.DEFAULT_FONT, "Arvo", "Bitter", "Copse"};
    /**
     * The first two names, the default and "Arvo", are free; the rest need premium.
     */
    public static final int FREE_FONTS = 2;

    private TextView preview;
    private int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_style);
        setTitle(R.string.title_fonts);
        preview = findViewById(R.id.txt_preview);

        String[] labels = new String[FONT_NAMES.length];
        String current = new Preferences(this).getFontName().toString();
        for (int i = 0; i < labels.length; i++) {
            // Index 2 and up get a suffix, for example "Bitter (Premium)".
            labels[i] = FONT_NAMES[i] + (i < FREE_FONTS ? "" : " (Premium)");
            // If the saved name is none of these, selected stays 0 and the default font is
            // checked.
            if (FONT_NAMES[i].equals(current)) selected = i;
        }
        ListView list = findViewById(R.id.list_styles);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        list.setItemChecked(selected, true);
        preview.setTypeface(getTypeface(this, FONT_NAMES[selected]));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the preview changes here; nothing is saved until Apply.
                selected = position;
                preview.setTypeface(getTypeface(FontActivity.this, FONT_NAMES[position]));
            }
        });
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    public static Typeface getTypeface(Context context, String name) {
        if (name.equals(Preferences.DEFAULT_FONT)) return Typeface.DEFAULT;
        // The name must match the asset file name exactly, including case.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    private void apply() {
        // Picking a premium font without premium shows the upgrade offer and keeps the old font.
        if (selected >= FREE_FONTS && !PremiumStatus.isPremium(this)) {
            showUpgradeRequired();
            return;
        }
        new Preferences(this).putValue(Preferences.KEY_FONT, FONT_NAMES[selected]);
        // RESULT_OK tells the caller that the font changed.
        setResult(RESULT_OK);
        finish();
    }
}
