/*
 * Drives the calculator keypad: setupKeys binds and labels the premium keys, and every press runs
 * the key's own action and then tells the KeyboardHelper which key it was. Presses can be real or
 * simulated through clickButton. The helper owns the keyboard state, the display and the input
 * handler, so paste, state and expression calls all pass through it. A mode change goes to both
 * the base fragment and the helper so that the two keep the same mode.
 */
package app.keyboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import app.calc.keyboard.InputHandler;
import app.calc.keyboard.KeyboardHelper;
import app.core.format.Formatter;
import app.core.keyboard.KeyboardState;
import app.core.keyboard.label.ButtonLabel;
import app.core.mode.CacheConfig;
import app.data.model.ExpressionList;
import app.expr.token.Token;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * The keyboard of the calculator screen: a key press runs the key's action for the current mode.
 */
public class KeyboardFragment extends BaseKeyboardFragment {
    /**
     * The request code of the history screen (see {@link #openHistory()}).
     */
    public static final int REQUEST_HISTORY = 1002;

    /**
     * Built with the fragment and given this fragment, so it exists before onViewCreated; every
     * delegating method below relies on it.
     */
    private final KeyboardHelper helper = new KeyboardHelper(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keys are set up first, so the helper's refresh that follows runs over keys that already
        // have their labels and listeners.
        setupKeys();
        helper.refresh();
    }

    /**
     * The keys of the premium pad.
     */
    @Override
    public void setupKeys() {
        // getView is non-null only once the fragment's view exists, which holds from onViewCreated
        // on.
        View view = getView();
        viewBinder.bind(view, R.id.btn_fact);
        viewBinder.bind(view, R.id.btn_simplify);
        viewBinder.bind(view, R.id.btn_expand);
        viewBinder.bind(view, R.id.btn_factor_expr);
        // Each premium key shows its label and, in NORMAL mode, inserts its function text; the
        // trailing bracket in, for example, "Simplify(" opens the argument.
        premiumKey(view, R.id.btn_fact, "x!", "!");
        premiumKey(view, R.id.btn_simplify, "Simplify", "Simplify(");
        premiumKey(view, R.id.btn_expand, "Expand", "Expand(");
        premiumKey(view, R.id.btn_factor_expr, "Factor", "Factor(");
    }

    private void premiumKey(View view, int id, String label, String function) {
        View key = view.findViewById(id);
        // A missing id or a view of another kind is left alone instead of being cast.
        if (!(key instanceof ButtonView)) return;
        ((ButtonView) key).setLabel(new ButtonLabel(label, null, null));
        ((ButtonView) key).addButtons(createStringListener(ButtonMode.NORMAL, function));
    }

    /**
     * Pastes the clipboard's text, read as an expression.
     */
    @Override
    public void onPaste() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service, an empty clip or a clip without text, the paste ends and
        // nothing is inserted.
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        try {
            // A RuntimeException from parsing or inserting is shown as an error, and the input is
            // left as it was before the paste.
            ExpressionList tokens = Formatter.parse(clip.getItemAt(0).getText().toString());
            helper.getInputHandler().insertTokens(tokens.toArray(new Token[0]));
        } catch (RuntimeException e) {
            helper.showError(e);
        }
    }

    @Override
    public void onClick(View view) {
        // keys of a locked pad are disabled
        if (!view.isEnabled() || !(view instanceof ButtonView)) return;
        ((ButtonView) view).performAction();
        // Runs after the key's action, so the helper sees the input already changed by that key.
        helper.afterKey(view.getId());
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so normal click handling still happens.
        return false;
    }

    @Override
    public void clickButton(int id) {
        // Simulates a press by id, and only the first key with that id is pressed. An unknown id
        // does nothing. Going through onClick keeps the enabled check and the helper update.
        for (ButtonView key : keys) {
            if (key.getId() == id) {
                onClick((View) key);
                return;
            }
        }
    }

    @Override
    public KeyboardState getState() {
        return helper.getState();
    }

    @Override
    public void setExpressions(ExpressionList expressions) {
        // Until the helper has a display, the expressions are dropped.
        if (helper.getDisplay() != null) {
            helper.getDisplay().setExpression(expressions);
        }
    }

    @Override
    public KeyboardHelper getHelper() {
        return helper;
    }

    @Override
    public InputHandler getInputHandler() {
        return helper.getInputHandler();
    }

    @Override
    public void applyKeyboardListener(KeyboardListener listener) {
        // Restyles the keys for the mode held in the helper's state.
        applyStyle(helper.getState().getMode());
    }

    @Override
    public void setMode(CacheConfig mode) {
        // Both places need the mode: the base class keeps the one that getMode returns, and the
        // helper keeps its own.
        super.setMode(mode);
        helper.setMode(mode);
    }

    public CacheConfig getMode() {
        return mode;
    }

    /**
     * Shows the premium pad (page 1 of the pager).
     */
    public void showPremiumKeyboard() {
        // Before the pager exists, nothing happens.
        if (pager != null) {
            pager.setCurrentItem(1);
        }
    }
}
