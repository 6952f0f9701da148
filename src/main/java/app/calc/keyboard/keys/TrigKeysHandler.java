/*
 * Binds the trigonometric keys through trig(). NORMAL goes through helper.insertTrig, so the hyp
 * state the hyp key toggles can shape what is typed. SHIFT inserts the inverse function and ALPHA
 * a variable, while the degree key inserts the degree mark or variable B.
 */
package app.calc.keyboard.keys;

import android.view.View;

import app.engine.expr.node.Nodes;
import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonMode;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * sin, cos, tan (SHIFT the inverse, after hyp the hyperbolic one), hyp and the degree mark;
 * with ALPHA they type the variables B..F.
 */
public class TrigKeysHandler extends KeysHandler {
    private final BaseKeyboardFragment fragment;

    public TrigKeysHandler(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setup(BaseKeyboardFragment fragment, View view) {
        // NORMAL toggles hyp in the helper, which insertTrig can then see; ALPHA inserts variable
        // C.
        key(view, R.id.btn_hyp, "hyp", "C", action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                TrigKeysHandler.this.fragment.getHelper().toggleHyp();
            }
        }), variable(fragment, "C"));
        trig(view, R.id.btn_sin, "sin", "D");
        trig(view, R.id.btn_cos, "cos", "E");
        trig(view, R.id.btn_tan, "tan", "F");
        key(view, R.id.btn_degree, "°′″", "B",
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("°")),
                variable(fragment, "B"));
    }

    private void trig(View view, int id, final String name, String variable) {
        // The small label is built from the name and the variable, such as "sin⁻¹ D" for sin.
        key(view, id, name, name + "⁻¹ " + variable, action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                // Passes only the name; the helper decides the exact token, so hyp is accounted
                // for there.
                fragment.getHelper().insertTrig(name);
            }
        }), fragment.createFunctionListener(ButtonMode.SHIFT, Nodes.fromString(name + "⁻¹(")),
                variable(fragment, variable));
    }
}
