/*
 * Binds the memory keys. RCL and SHIFT only set recall or store flags on the helper, so the next
 * key decides what happens. M+ and the ALPHA variable M share one key. Ans and MatA insert tokens,
 * and SHIFT Ans opens the history through the fragment.
 */
package app.calc.keyboard.keys;

import android.view.View;

import app.engine.expr.node.Nodes;
import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonMode;
import linalg.impl.MatrixFactory;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * RCL (SHIFT STO): the next variable key recalls or stores; M+ (ALPHA the variable M); Ans
 * (SHIFT the history); the matrix key types MatA.
 */
public class MemoryKeysHandler extends KeysHandler {
    private final BaseKeyboardFragment fragment;

    public MemoryKeysHandler(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setup(BaseKeyboardFragment fragment, View view) {
        key(view, R.id.btn_rcl, "RCL", "STO", action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                // Only sets a flag; no variable is read until a later key consumes it in the
                // helper.
                MemoryKeysHandler.this.fragment.getHelper().setRecall(true);
            }
        }), action(ButtonMode.SHIFT, new KeyAction() {
            @Override
            public void run(View key) {
                MemoryKeysHandler.this.fragment.getHelper().setStore(true);
            }
        }));
        // NORMAL adds to memory through the helper, while ALPHA inserts the variable M itself.
        key(view, R.id.btn_m_plus, "M+", "M", action(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public void run(View key) {
                MemoryKeysHandler.this.fragment.getHelper().memoryAdd();
            }
        }), variable(fragment, "M"));
        // Inserts the token of MatrixFactory's A slot, the same slot MATRIX mode edits.
        key(view, R.id.btn_insert_matrix, "MatA", null,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, MatrixFactory.aSlot()));
        // Ans is inserted as a token; it is evaluated later with the expression, not at insertion.
        key(view, R.id.btn_ans, "Ans", "History",
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("Ans")),
                action(ButtonMode.SHIFT, new KeyAction() {
                    @Override
                    public void run(View key) {
                        MemoryKeysHandler.this.fragment.openHistory();
                    }
                }));
    }
}
