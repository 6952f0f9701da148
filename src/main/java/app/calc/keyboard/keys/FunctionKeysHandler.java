/*
 * Binds the function keys that open an argument list, plus CALC. The function keys share one
 * helper that makes a NORMAL-mode function listener from the token of the opening string. CALC
 * decides between the complex menu and the functions popup each time it is pressed.
 */
package app.calc.keyboard.keys;

import android.view.View;

import app.engine.expr.node.Nodes;
import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonMode;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * √, log, ln, logₙ (base, value), the definite integral ∫(f, a, b) in x, and the CALC key, which
 * opens the functions list (the complex functions menu in COMPLEX mode).
 */
public class FunctionKeysHandler extends KeysHandler {
    private final BaseKeyboardFragment fragment;

    public FunctionKeysHandler(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setup(BaseKeyboardFragment fragment, View view) {
        // Each string ends in "(", so Nodes.fromString yields the function's opening token
        // together with its bracket.
        function(view, R.id.btn_sqrt, "√", "√(");
        function(view, R.id.btn_log10, "log", "log(");
        function(view, R.id.btn_ln, "ln", "ln(");
        function(view, R.id.btn_log_n, "logₙ", "logₙ(");
        function(view, R.id.btn_defined_integrate, "∫dx", "∫(");
        key(view, R.id.btn_calc, "CALC", null, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                BaseKeyboardFragment keyboard = FunctionKeysHandler.this.fragment;
                // Checked per press, so switching to or from COMPLEX mode needs no rebinding.
                if (keyboard.getHelper().isComplex()) {
                    keyboard.getHelper().showComplexMenu(key);
                } else {
                    keyboard.showPopupFromResource(R.array.functions_calc, key);
                }
            }
        }));
    }

    /**
     * Uses the field fragment, not setup's parameter, to build the listener; the function key has
     * no SHIFT or ALPHA action.
     */
    private void function(View view, int id, String label, String function) {
        key(view, id, label, null, fragment.createFunctionListener(ButtonMode.NORMAL, Nodes.fromString(function)));
    }
}
