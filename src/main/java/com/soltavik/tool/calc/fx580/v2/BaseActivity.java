package com.soltavik.tool.calc.fx580.v2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import app.billing.Billing;
import app.core.text.ThemeUtil;

/**
 * Base of every activity of the app.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chosen app theme must be set before any view is made.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
    }

    /** Tells that a premium item was chosen and offers the upgrade. */
    public void showUpgradeRequired() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.premium_required)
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
