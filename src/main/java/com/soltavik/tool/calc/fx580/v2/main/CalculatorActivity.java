/*
 * Runs the main calculator screen and owns the current calculator mode. On creation it restores
 * the mode from saved state, reuses or adds the keyboard fragment, then installs the display for
 * that mode; setMode repeats the install whenever the mode changes. Display installers call back
 * into the activity to swap the content fragment and to register a display controller, which the
 * activity only stores. Results from other screens either rebuild the activity after a premium
 * purchase or hand a chosen history entry to the keyboard helper.
 */
package com.soltavik.tool.calc.fx580.v2.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.calc.DisplayController;
import app.core.mode.CalcModes;
import app.display2.ComplexDisplayInstaller;
import app.display2.ComputeDisplayInstaller;
import app.display2.StatDisplayInstaller;
import app.table.ui.TableDisplayInstaller;
import app.calc.matrix.MatrixDisplayController;
import app.keyboard.KeyboardFragment;

import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

/**
 * The main calculator screen: the status bar, the display and the keyboard. The display is
 * installed for the current mode (COMPUTE or COMPLEX).
 */
public class CalculatorActivity extends BaseActivity {
    private static final String KEYBOARD_TAG = "KeyboardFragment";
    private static final String KEY_MODE = "KEY_MODE";
    /**
     * The result code PremiumActivity answers with when premium was bought.
     */
    private static final int RESULT_PREMIUM_CHANGED = 31201;

    private KeyboardFragment keyboard;
    private DisplayController displayController;
    /**
     * Stays COMPUTE until a saved mode is restored or setMode is called.
     */
    private CalcModes mode = CalcModes.COMPUTE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        if (savedInstanceState != null) {
            // The mode travels as its enum name; a bundle without the key falls back to COMPUTE.
            mode = CalcModes.valueOf(savedInstanceState.getString(KEY_MODE, CalcModes.COMPUTE.name()));
        }
        // After recreation the fragment manager has already restored the keyboard under its tag,
        // so a new one is added only on a first start; commitNow attaches it before installDisplay
        // uses it.
        keyboard = (KeyboardFragment) findFragment(KEYBOARD_TAG);
        if (keyboard == null) {
            keyboard = new KeyboardFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.keyboard_frame, keyboard, KEYBOARD_TAG)
                    .commitNow();
        }
        installDisplay();
    }

    private void installDisplay() {
        // The keyboard learns the mode before the display is installed. Any mode not named in the
        // branches, COMPUTE included, gets the compute display, and the helper refresh runs last
        // so it sees the new display.
        keyboard.setMode(mode);
        if (mode == CalcModes.COMPLEX) {
            new ComplexDisplayInstaller().install(this);
        } else if (mode == CalcModes.STAT) {
            new StatDisplayInstaller().install(this);
        } else if (mode == CalcModes.TABLE) {
            new TableDisplayInstaller().install(this);
        } else if (mode == CalcModes.MATRIX) {
            MatrixDisplayController.install(this);
        } else {
            new ComputeDisplayInstaller().install(this);
        }
        keyboard.getHelper().refresh();
    }

    /**
     * The fragments' views are made by now: the status bar is filled.
     */
    @Override
    protected void onStart() {
        super.onStart();
        keyboard.getHelper().refresh();
    }

    /**
     * Switches the calculator mode and installs its display.
     */
    public void setMode(CalcModes mode) {
        // The field is set first because installDisplay reads it.
        this.mode = mode;
        installDisplay();
    }

    public CalcModes getMode() {
        return mode;
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public KeyboardFragment getKeyboard() {
        return keyboard;
    }

    public void setDisplayController(DisplayController controller) {
        this.displayController = controller;
    }

    public DisplayController getDisplayController() {
        return displayController;
    }

    /**
     * commitNow swaps the fragment at once, so an installer can use the new display as soon as
     * this returns.
     */
    public void replaceDisplay(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment, tag)
                .commitNow();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved by name so onCreate can restore the same mode after a configuration change or a
        // restart.
        outState.putString(KEY_MODE, mode.name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The premium code is checked before the request code, so it counts whichever screen sent
        // it; recreate saves state first, so onCreate restores the current mode.
        if (resultCode == RESULT_PREMIUM_CHANGED) {
            onPremiumChanged(true);
            recreate();
        } else if (requestCode == KeyboardFragment.REQUEST_HISTORY && resultCode == RESULT_OK) {
            keyboard.getHelper().restoreFromHistory(data);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard gets the first chance at Back, and the activity closes only when the
        // keyboard does not consume it.
        if (keyboard != null && keyboard.onBackPressed()) return;
        super.onBackPressed();
    }
}
