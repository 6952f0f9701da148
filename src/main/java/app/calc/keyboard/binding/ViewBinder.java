/*
 * Ties each key view in the layout to the keyboard fragment and gives the delete and left keys
 * auto-repeat on hold.
 */
package app.calc.keyboard.binding;

import android.view.View;

import app.calc.keyboard.touch.RepeatTouchListener;
import app.keyboard.BaseKeyboardFragment;
import app.ui.button.ButtonView;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * Finds a key in the keyboard layout and registers it with the keyboard. DEL and the cursor key
 * repeat while held.
 */
public class ViewBinder {
    private final BaseKeyboardFragment fragment;

    public ViewBinder(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    public void bind(View root, int id) {
        View view = root.findViewById(id);
        // findViewById returns null for an id missing from this layout, and null fails instanceof,
        // so absent or non-button ids are skipped without error.
        if (!(view instanceof ButtonView)) return;
        fragment.addKey((ButtonView) view);
        if (id == R.id.btn_delete || id == R.id.btn_left) {
            // The delays go to Handler.postDelayed, so they are milliseconds: first repeat 400 ms
            // after the press, then one every 200 ms. The fragment is both the repeated click
            // target and the pass-through touch listener.
            view.setOnTouchListener(new RepeatTouchListener(400, 200, fragment, fragment));
        }
    }
}
