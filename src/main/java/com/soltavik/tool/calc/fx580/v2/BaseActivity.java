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

    /**
     * Uses the layout's toolbar (R.id.toolbar) as the action bar.
     */
    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Shows the up arrow, which closes the screen.
     */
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

    /**
     * Tells a free user that adding more graph items needs the premium version and offers the
     * upgrade.
     */
    public void showEditorUnavailable() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.premium_required)
                .setMessage(R.string.graph_item_limit)
                .setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Billing.purchase(BaseActivity.this);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Tells that a premium item was chosen and offers the upgrade. */
    public void showUpgradeRequired() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.premium_required)
                .setMessage(R.string.premium_item_required)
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
