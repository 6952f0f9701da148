/*
 * Shows a bundled HTML page of math formulas as styled text in a single TextView, read once when
 * the screen is created.
 */
package com.soltavik.tool.calc.fx580.v2.formulas;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.soltavik.common.utils.StreamUtils;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.IOException;

/**
 * The math formulas to read, from the asset formulas/formulas.html.
 */
public class FormulasActivity extends BaseActivity {
    private static final String FORMULAS = "formulas/formulas.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulas);
        setTitle(R.string.title_formulas);
        enableHomeAsUp();
        TextView text = (TextView) findViewById(R.id.txt_formulas);
        try {
            // The whole asset is read into one string before Html.fromHtml styles it; a missing or
            // unreadable asset lands in the catch, so the screen shows the exception message
            // instead of closing.
            text.setText(Html.fromHtml(StreamUtils.readAll(getAssets().open(FORMULAS))));
        } catch (IOException e) {
            text.setText(e.getMessage());
        }
    }
}
