/*
 * Binds SHIFT and ALPHA, which only ask the helper to toggle a button mode. The helper holds that
 * mode, and the other keys' descriptors choose their action by it.
 */
package app.calc.keyboard.keys;

import android.view.View;

import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonMode;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * SHIFT and ALPHA: switch the keys to their second and third actions for one key press.
 */
public class ShiftKeysHandler extends KeysHandler {
    private final BaseKeyboardFragment fragment;

    public ShiftKeysHandler(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setup(BaseKeyboardFragment fragment, View view) {
        // Only a NORMAL descriptor is attached, so these keys have no SHIFT or ALPHA action of
        // their own.
        key(view, R.id.btn_shift, "SHIFT", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View v) {
                ShiftKeysHandler.this.fragment.getHelper().toggleMode(ButtonMode.SHIFT);
            }
        }));
        key(view, R.id.btn_alpha, "ALPHA", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View v) {
                ShiftKeysHandler.this.fragment.getHelper().toggleMode(ButtonMode.ALPHA);
            }
        }));
    }
}
