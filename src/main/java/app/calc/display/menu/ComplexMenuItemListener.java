/*
 * Handles clicks in a popup menu by mapping the clicked item's id to one insert call on the
 * presenter: arg, conjugate, real part, imaginary part, abs or sign. Exceptions from these calls
 * go to the presenter's handleError.
 */
package app.calc.display.menu;

import android.view.MenuItem;
import android.view.View;

import app.calc.keyboard.KeyboardPresenter;

import com.soltavik.tool.calc.fx580.v2.R;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;

public class ComplexMenuItemListener extends MenuItemListener {
    public Number lastNumber;
    protected IOException ioError;
    protected NegativeArraySizeException negativeSizeError;
    protected FileWriter menuWriter;

    public ComplexMenuItemListener(KeyboardPresenter presenter, View anchor) {
        super(presenter, anchor);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // Item ids reuse the button ids btn_one to btn_six, so the menu resource must give its
            // items these ids. Any other id skips the switch and reaches only the superclass
            // handler.
            switch (item.getItemId()) {
                case R.id.btn_one:
                    presenter.insertArg();
                    break;
                case R.id.btn_two:
                    presenter.insertConjugate();
                    break;
                case R.id.btn_three:
                    presenter.insertRealPart();
                    break;
                case R.id.btn_four:
                    presenter.insertImaginaryPart();
                    break;
                case R.id.btn_five:
                    presenter.insertAbs();
                    break;
                case R.id.btn_six:
                    presenter.insertSign();
                    break;
            }
        } catch (Exception e) {
            this.presenter.handleError(e);
        }
        // The superclass handler runs for every item, matched or not and even after an error, and
        // its result is the return value.
        return super.onMenuItemClick(item);
    }

    private Double readDouble() {
        return null;
    }

    protected BufferedReader openReader() {
        return null;
    }
}
