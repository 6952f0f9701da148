/*
 * Binds the ten digit keys, the decimal point and the exponent key. The digits go through the
 * fragment's int listener and the others through its select-function listener.
 */
package app.calc.keyboard.keys;

import android.view.View;

import app.engine.expr.node.Nodes;
import app.expr.tokens.TokenFactory;
import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonMode;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * The digits, the decimal point and ×10ˣ (SHIFT π, ALPHA e).
 */
public class DigitKeysHandler extends KeysHandler {
    /**
     * The array order is part of the contract: the index of each id is the digit that key enters.
     */
    private static final int[] DIGIT_KEYS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};

    @Override
    public void setup(BaseKeyboardFragment fragment, View view) {
        for (int digit = 0; digit < DIGIT_KEYS.length; digit++) {
            // The loop index doubles as the value, so btn_three (index 3) gets
            // createIntListener(NORMAL, 3) and the label "3".
            key(view, DIGIT_KEYS[digit], String.valueOf(digit), null,
                    fragment.createIntListener(ButtonMode.NORMAL, digit));
        }
        key(view, R.id.btn_decimal_separator, ".", null,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, TokenFactory.decimalSeparator()));
        // Three descriptors on one key: NORMAL inserts "×10^", SHIFT "π", ALPHA "e". The small
        // label "π e" shows the last two.
        key(view, R.id.btn_exp, "×10ˣ", "π e",
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("×10^")),
                fragment.createSelectFunctionListener(ButtonMode.SHIFT, Nodes.fromString("π")),
                fragment.createSelectFunctionListener(ButtonMode.ALPHA, Nodes.fromString("e")));
    }
}
