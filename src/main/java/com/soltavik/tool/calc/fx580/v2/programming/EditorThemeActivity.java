/*
 * Shows a ThemeFragment for picking an editor colour theme and, as its listener, saves the chosen
 * theme name to the editor preferences when themes are unlocked, otherwise asking for an upgrade.
 */
package com.soltavik.tool.calc.fx580.v2.programming;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.ide.editor.theme.ThemeFragment;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.jecelyin.editor.v2.EditorPreferences;

import java.io.ByteArrayOutputStream;

public class EditorThemeActivity extends BaseActivity implements ThemeFragment.Callbacks.ThemeListener {

    public ByteArrayOutputStream output;
    private AbstractMethodError error;
    private EditorPreferences editorPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_theme);
        setupToolbar();
        setTitle(R.string.change_theme);

        // The preferences are opened here. onThemeSelected uses them, so that callback relies on
        // onCreate having run first.
        editorPreferences = EditorPreferences.getInstance(this);
        // replace swaps whatever fragment sits in the content container for a new ThemeFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new ThemeFragment()).commit();
    }

    @Override
    public void onThemeSelected(EditorTheme colorTheme) {
        // A saved choice sets RESULT_OK so the caller can tell the theme changed; a locked choice
        // saves nothing and sets no result here.
        if (ThemeUtils.isUnlocked(this)) {
            editorPreferences.setTheme(colorTheme.getName());
            Toast.makeText(this, getString(R.string.selected), Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
        } else {
            showUpgradeRequired();
        }

    }
}
