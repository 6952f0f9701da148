/*
 * Binds the arithmetic, bracket, power and fraction keys. Most insert one token through the
 * fragment's select-function listener, and x² and x⁻¹ insert fixed token sequences. The four
 * arithmetic keys share operator(), whose SHIFT action checks BASE-N mode when pressed and chooses
 * the logic or the arithmetic token.
 */
package app.calc.keyboard.keys;

import android.view.View;

import app.engine.expr.node.Nodes;
import app.expr.token.Token;
import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonMode;
import math.parser.operator.OperatorFactory;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * + − × ÷, (−), parentheses (SHIFT ")" is the argument separator, ALPHA ")" the variable x), fraction, x², xʸ, x⁻¹
 * (SHIFT x!). In BASE-N, SHIFT + − × ÷ give OR, XOR, AND and NOT.
 */
public class OperatorKeysHandler extends KeysHandler {
    /**
     * Used by operator(), so it must be the same fragment that setup is called with.
     */
    private final BaseKeyboardFragment fragment;

    public OperatorKeysHandler(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setup(BaseKeyboardFragment fragment, View view) {
        operator(view, R.id.btn_add, "+", "OR", OperatorFactory.createOr());
        operator(view, R.id.btn_subtract, "−", "XOR", OperatorFactory.createXor());
        operator(view, R.id.btn_multiply, "×", "AND", OperatorFactory.createAnd());
        operator(view, R.id.btn_divied, "÷", "NOT", OperatorFactory.createNot());
        // NORMAL inserts the negation sign; ALPHA inserts variable A through variable().
        key(view, R.id.btn_neg, "(−)", "A",
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("(−)")),
                variable(fragment, "A"));
        key(view, R.id.btn_open_parentheses, "(", null,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("(")));
        // NORMAL closes a bracket, SHIFT inserts the comma that separates arguments, ALPHA inserts
        // x.
        key(view, R.id.btn_closed_parentheses, ")", ", X",
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString(")")),
                fragment.createSelectFunctionListener(ButtonMode.SHIFT, Nodes.fromString(",")),
                fragment.createSelectFunctionListener(ButtonMode.ALPHA, Nodes.fromString("x")));
        key(view, R.id.btn_frac, "■⌟□", null,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("⌟")));
        // x² is not its own token: it inserts ^ followed by 2, so 5 then x² reads 5^2.
        key(view, R.id.btn_square, "x²", null, tokens(fragment, ButtonMode.NORMAL, "^", "2"));
        key(view, R.id.btn_power, "xʸ", null,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString("^")));
        // The reciprocal is built from tokens ^ ( (−) 1 ), so 4 then x⁻¹ gives 4^((−)1). SHIFT
        // inserts the factorial sign.
        key(view, R.id.btn_reciprocal, "x⁻¹", "x!",
                tokens(fragment, ButtonMode.NORMAL, "^", "(", "(−)", "1", ")"),
                fragment.createSelectFunctionListener(ButtonMode.SHIFT, Nodes.fromString("!")));
    }

    /**
     * An arithmetic key; SHIFT gives its logic operator in BASE-N mode.
     */
    private void operator(View view, int id, final String symbol, String logicLabel, final Token logic) {
        // The NORMAL action inserts the same symbol as the main label, so the label text must also
        // be a token Nodes.fromString accepts.
        key(view, id, symbol, logicLabel,
                fragment.createSelectFunctionListener(ButtonMode.NORMAL, Nodes.fromString(symbol)),
                action(ButtonMode.SHIFT, new KeyAction() {
                    @Override
                    public void run(View key) {
                        // Checked per press, so one binding serves every mode.
                        boolean baseN = fragment.getHelper().isBaseN();
                        // The logic token is created once at setup and copied on each insertion,
                        // so inserted tokens never share it. Outside BASE-N, SHIFT gives the plain
                        // operator.
                        fragment.getInputHandler().insertTokens(baseN ? logic.copy() : Nodes.fromString(symbol));
                    }
                }));
    }
}
