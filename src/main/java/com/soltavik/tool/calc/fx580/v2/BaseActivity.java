package com.soltavik.tool.calc.fx580.v2;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Base of every activity of the app.
 */
public abstract class BaseActivity extends AppCompatActivity {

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

    /** Tells that the feature needs the premium version. */
    public void showUpgradeRequired() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.message_upgrade_required)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Tells a free user that adding more graph items needs the premium version. */
    public void showEditorUnavailable() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.graph_item_limit)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
