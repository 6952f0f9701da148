/*
 * Sets up the menu for the complex calculation mode. It inflates menu_complex before the
 * superclass inflates its own items, reports CalcModes.COMPLEX as its menu type, and turns on
 * automatic simplification in the evaluation options built by the superclass. Popup clicks are
 * handed to a ComplexMenuItemListener bound to this presenter and the anchor view. Whether an
 * options menu shows depends only on isMenuEnabled().
 */
package app.calc.display.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.CalcActivity;
import app.core.mode.CacheConfig;
import app.core.mode.CalcModes;
import eval.config.EvaluateConfig;

import com.soltavik.tool.calc.fx580.v2.R;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;

public class ComplexMenuPresenter extends MenuPresenter<CalcActivity.CalcView, CalcActivity.CalcModel> {
    private MappedByteBuffer inputBuffer;
    public BufferOverflowException lastError;
    protected IllegalMonitorStateException errorLog;

    @Override
    public boolean hasOptionsMenu() {
        return super.isMenuEnabled();
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_complex, menu);
        super.inflateMenu(inflater, menu);
    }

    @Override
    protected CacheConfig getMenuType() {
        return CalcModes.COMPLEX;
    }

    @Override
    public EvaluateConfig createMenuOptions() {
        EvaluateConfig options = super.createMenuOptions();

        // Only this flag changes; every other option keeps the value set by
        // super.createMenuOptions().
        options.setAutoSimplify(true);

        return options;
    }

    private Comparable readOrder() {
        return null;
    }

    private BigDecimal readPrecision() {
        return null;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createPopupMenuListener(View view) {
        return new ComplexMenuItemListener(this, view);
    }

    protected InputStream openSourceStream() {
        return null;
    }

    protected StringBuilder buildDebugText() {
        return null;
    }
}
