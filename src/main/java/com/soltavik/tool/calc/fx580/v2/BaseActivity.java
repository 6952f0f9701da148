/*
 * Common base for the app's activities. onCreate applies the app theme and then creates settings
 * and the ads manager, so subclasses can use both after calling super.onCreate. Subclasses call
 * setupToolbar after setContentView and then enableHomeAsUp; the up arrow is handled in
 * onOptionsItemSelected as Back. Premium upgrades run through showUpgradeRequired, then
 * startUpgrade, then onPremiumChanged.
 */
package com.soltavik.tool.calc.fx580.v2;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;

import app.ads.AdxAdsManager;
import app.billing.Billing;
import app.core.text.ThemeUtil;
import app.settings.Preferences;

/**
 * Base of every activity of the app: toolbar, window, settings, ads manager and the upgrade to
 * premium through the billing service.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Preferences settings;
    protected AdxAdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chosen app theme must be set before any view is made.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        settings = Preferences.getInstance(this);
        adsManager = new AdxAdsManager(this);
    }

    /**
     * Makes the layout's toolbar the action bar.
     */
    protected void setupToolbar() {
        // The content view must be set first. A layout without R.id.toolbar leaves the action bar
        // as it is.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Shows the up arrow in the action bar; it goes back.
     */
    protected void enableHomeAsUp() {
        // Null when the activity has no action bar; in that case nothing happens.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as Back and the event is consumed; other items go to the default
            // handling.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the activity draw the status bar background.
     */
    protected void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, this flag lets a status bar colour set on the window take effect;
            // earlier versions skip it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Starts the purchase of premium; the billing service reports whether it went through.
     */
    public void startUpgrade() {
        // Only a true result from Billing.purchase updates the UI; a false result leaves
        // everything as it was.
        if (Billing.purchase(this)) {
            onPremiumChanged(true);
        }
    }

    /**
     * Called when the premium state has changed: menus are rebuilt for it.
     */
    public void onPremiumChanged(boolean premium) {
        // Makes the options menu be built again so that items depending on premium are shown anew;
        // subclasses may override this to refresh more.
        supportInvalidateOptionsMenu();
    }

    /**
     * Tells the user that a feature needs premium and offers the upgrade.
     */
    public void showUpgradeRequired() {
        // The positive button starts the purchase; cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.premium_version)
                .setMessage(R.string.feature_only_available_in_premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startUpgrade();
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    public void showEditorUnavailable() {
        // Shows the same dialog as showUpgradeRequired.
        showUpgradeRequired();
    }
}
