/*
 * Gives the editing, evaluation and mode-switching keys their labels and per-mode actions. Each
 * action only forwards to the fragment's input handler, its helper or the helper's controller, so
 * every behaviour lives there. Actions that depend on the calculator mode check it when pressed,
 * not at setup.
 */
package app.calc.keyboard.keys;

import android.view.View;

import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonMode;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * DEL, AC, the cursor key, =, S⇔D, ENG (the SI prefixes; i in COMPLEX mode or with SHIFT), MODE
 * (SHIFT the settings), the angle unit key and the key to the premium pad.
 */
public class ControlKeysHandler extends KeysHandler {
    /**
     * The actions use this constructor-given fragment, not setup's parameter; only ENG's COMPLEX
     * descriptor uses the parameter.
     */
    private final BaseKeyboardFragment fragment;

    public ControlKeysHandler(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setup(BaseKeyboardFragment fragment, View view) {
        // Delete goes through the input handler, unlike the other keys here, which go through the
        // helper.
        key(view, R.id.btn_delete, "DEL", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                ControlKeysHandler.this.fragment.getInputHandler().delete();
            }
        }));
        key(view, R.id.btn_clear, "AC", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                ControlKeysHandler.this.fragment.getHelper().clear();
            }
        }));
        key(view, R.id.btn_left, "◀", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                ControlKeysHandler.this.fragment.getHelper().left();
            }
        }));
        key(view, R.id.btn_equals, "=", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                ControlKeysHandler.this.fragment.getHelper().evaluate();
            }
        }));
        key(view, R.id.btn_s_to_d, "S⇔D", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                ControlKeysHandler.this.fragment.getHelper().switchDecimal();
            }
        }));
        // The NORMAL action tests isComplex when pressed, so in COMPLEX mode ENG types i rather
        // than opening the prefix menu. A separate COMPLEX-mode descriptor inserts i as a token.
        key(view, R.id.btn_eng, "ENG", "i", action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                if (ControlKeysHandler.this.fragment.getHelper().isComplex()) {
                    ControlKeysHandler.this.fragment.getHelper().insertKey("i");
                } else {
                    ControlKeysHandler.this.fragment.getHelper().showPrefixMenu(key);
                }
            }
        }), tokens(fragment, ButtonMode.COMPLEX, "i"));
        key(view, R.id.btn_modes, "MODE", "SETUP", action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                ControlKeysHandler.this.fragment.getHelper().nextMode();
            }
        }), action(ButtonMode.SHIFT, new KeyAction() {
            @Override
            public void run(View key) {
                // SHIFT MODE skips the helper's own methods and opens the settings through its
                // controller.
                ControlKeysHandler.this.fragment.getHelper().getController().openSettings();
            }
        }));
        // A text view id is bound too; key() labels it only if it is a ButtonView in this layout.
        key(view, R.id.txt_angle_mode, "DRG", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                ControlKeysHandler.this.fragment.getHelper().nextAngleUnit();
            }
        }));
        key(view, R.id.btn_premium_keyboard, "PRO ▶", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                ControlKeysHandler.this.fragment.getHelper().showPremiumKeyboard();
            }
        }));
    }
}
