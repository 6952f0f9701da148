package com.soltavik.tool.calc.fx580.v2;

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

    /** Tells that the feature needs the premium version. */
    public void showUpgradeRequired() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.message_upgrade_required)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
