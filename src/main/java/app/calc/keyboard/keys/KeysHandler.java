/*
 * Shared helpers for the key handlers. Each subclass's setup finds its keys in the layout, labels
 * them and attaches one ButtonDescriptor per button mode. The helpers wrap plain view actions,
 * token sequences and variable inserts into those descriptors.
 */
package app.calc.keyboard.keys;

import android.view.View;

import app.core.callback.KeyboardCallback;
import app.core.keyboard.label.ButtonLabel;
import app.engine.expr.node.Nodes;
import app.engine.functions.callback.ActionCallback;
import app.expr.token.Token;
import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

/**
 * Base of the key handlers: each gives a group of keys their labels and their action per mode.
 */
public abstract class KeysHandler {

    /**
     * An action of a key, given the key's view.
     */
    protected interface KeyAction {
        void run(View view);
    }

    /**
     * Called with the keyboard fragment and the root of the inflated layout holding the keys.
     */
    public abstract void setup(BaseKeyboardFragment fragment, View view);

    /**
     * Labels the key (main label and the small SHIFT/ALPHA label above it) and adds its actions.
     */
    protected static void key(View root, int id, String main, String small, ButtonDescriptor... actions) {
        // A missing id gives null and fails instanceof, so a layout without this key is skipped
        // silently.
        View view = root.findViewById(id);
        if (!(view instanceof ButtonView)) return;
        ButtonView key = (ButtonView) view;
        // The third label slot is always passed as null from here.
        key.setLabel(new ButtonLabel(main, small, null));
        // Descriptors are added in the order given, usually NORMAL, then SHIFT, then ALPHA.
        key.addButtons(actions);
    }

    protected static ButtonDescriptor action(ButtonMode mode, final KeyAction action) {
        return new ButtonDescriptor(mode, new ActionCallback<Boolean, Object>() {
            @Override
            public Boolean invoke(Object arg, View view) {
                action.run(view);
                // Every action built here reports false to its ActionCallback caller, whatever the
                // action did.
                return false;
            }
        });
    }

    /**
     * Inserts the tokens of the key strings, in order.
     */
    protected static ButtonDescriptor tokens(final KeyboardCallback keyboard, ButtonMode mode, final String... keys) {
        return action(mode, new KeyAction() {
            @Override
            public void run(View view) {
                // Tokens are made afresh on every press, so no two insertions share token objects.
                // For example, "^", "2" inserts ^ then 2.
                Token[] tokens = new Token[keys.length];
                for (int i = 0; i < keys.length; i++) tokens[i] = Nodes.fromString(keys[i]);
                keyboard.getInputHandler().insertTokens(tokens);
            }
        });
    }

    /**
     * Always an ALPHA-mode action; the helper resolves the variable by its name.
     */
    protected static ButtonDescriptor variable(final KeyboardCallback keyboard, final String name) {
        return action(ButtonMode.ALPHA, new KeyAction() {
            @Override
            public void run(View view) {
                keyboard.getHelper().variable(name);
            }
        });
    }
}
