/*
 * Supplies the keyboard fragment with its layout resource and a ViewBinder made for that fragment.
 */
package app.keyboard;

import android.support.v4.app.FragmentActivity;

import app.calc.keyboard.binding.ViewBinder;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * The scientific keyboard layout.
 */
public class DefaultKeyboardLayoutProvider implements KeyboardLayoutProvider {

    public DefaultKeyboardLayoutProvider(FragmentActivity activity) {
    }

    @Override
    public ViewBinder createViewBinder(BaseKeyboardFragment fragment) {
        // A new binder is made on each call, for the fragment passed in.
        return new ViewBinder(fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_keyboard;
    }
}
