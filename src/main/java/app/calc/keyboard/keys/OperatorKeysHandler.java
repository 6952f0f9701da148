package app.calc.keyboard.keys;

import android.view.View;

import app.engine.expr.node.Nodes;
import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonMode;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * + − × ÷, (−), parentheses (SHIFT ")" is the argument separator, ALPHA ")" the variable x), fraction, x², xʸ, x⁻¹
 * (SHIFT x!).
 */
public class OperatorKeysHandler extends KeysHandler {
    private final BaseKeyboardFragment fragment;

    public OperatorKeysHandler(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setup(BaseKeyboardFragment fragment, View view) {
        operator(view, R.id.btn_add, "+");
        operator(view, R.id.btn_subtract, "−");
        operator(view, R.id.btn_multiply, "×");
        operator(view, R.id.btn_divied, "÷");
        key(view, R.id.btn_neg, "(−)", "A",
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("(−)")),
                variable(fragment, "A"));
        key(view, R.id.btn_open_parentheses, "(", null,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("(")));
        key(view, R.id.btn_closed_parentheses, ")", ", X",
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString(")")),
                fragment.createSelectFunctionListener(ButtonMode.SHIFT, Nodes.fromString(",")),
                fragment.createSelectFunctionListener(ButtonMode.ALPHA, Nodes.fromString("x")));
        key(view, R.id.btn_frac, "■⌟□", null,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("⌟")));
        key(view, R.id.btn_square, "x²", null, tokens(fragment, ButtonMode.NORMAL, "^", "2"));
        key(view, R.id.btn_power, "xʸ", null,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("^")));
        key(view, R.id.btn_reciprocal, "x⁻¹", "x!",
                tokens(fragment, ButtonMode.NORMAL, "^", "(", "(−)", "1", ")"),
                fragment.createSelectFunctionListener(ButtonMode.SHIFT, Nodes.fromString("!")));
    }

    private void operator(View view, int id, String symbol) {
        key(view, id, symbol, null, fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString(symbol)));
    }
}
