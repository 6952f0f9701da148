package com.soltavik.tool.calc.fx580.v2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import app.billing.Billing;
import app.core.text.ThemeUtil;
import app.settings.Preferences;

/**
 * Base of every activity of the app.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Preferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chosen app theme must be set before any view is made.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        settings = Preferences.getInstance(this);
    }

    /** Makes the layout's toolbar (R.id.toolbar) the action bar. */
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /** Shows the up arrow, which closes the screen. */
    protected void enableHomeAsUp() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** Tells that a premium item was chosen and offers the upgrade. */
    public void showUpgradeRequired() {
        showUpgrade(R.string.premium_required);
    }

    /** Tells a free user that more graph items need premium and offers the upgrade. */
    public void showEditorUnavailable() {
        showUpgrade(R.string.graph_item_limit);
    }

    private void showUpgrade(int message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Billing.purchase(BaseActivity.this);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
