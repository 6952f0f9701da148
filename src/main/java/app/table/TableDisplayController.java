/*
 * Wires up TABLE mode. The base DisplayController gets the activity, the display fragment and the
 * activity keyboard. A TableFragment is attached to the same display along with a new
 * TablePresenter, and that fragment is what the host receives as the mode keyboard.
 */
package app.table;

import app.calc.DisplayController;
import app.keyboard.KeyboardBase;
import app.table.ui.TableDisplayFragment;
import app.table.ui.TableFragment;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;

/**
 * Joins the TABLE display, its calculator and its keys; "=" and AC go to the keys.
 */
public class TableDisplayController extends DisplayController implements KeyboardBase.Host {
    private final TableFragment keys = new TableFragment();

    public TableDisplayController(CalculatorActivity activity, TableDisplayFragment display) {
        super(activity, display, activity.getKeyboard());
        // The presenter is built with the display as its view, so the keys and the presenter work
        // on the same TableDisplayFragment.
        keys.attach(display, new TablePresenter(activity, display));
    }

    @Override
    public KeyboardBase<?, ?> getModeKeyboard() {
        return keys;
    }
}
