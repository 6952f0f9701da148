/*
 * Puts TABLE mode on the calculator. It reuses a fragment already found under the display tag, or
 * creates a new one. It then replaces the display with that fragment and sets a new
 * TableDisplayController around it.
 */
package app.table.ui;

import app.calc.keyboard.keys.Installer;
import app.table.TableDisplayController;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;

/**
 * Installs the TABLE display and its controller.
 */
public class TableDisplayInstaller implements Installer<CalculatorActivity> {
    @Override
    public void install(CalculatorActivity calculator) {
        TableDisplayFragment instance = (TableDisplayFragment) calculator.findFragment(TableDisplayFragment.TAG);
        if (instance == null) {
            instance = TableDisplayFragment.newInstance();
        }
        calculator.replaceDisplay(instance, TableDisplayFragment.TAG);
        calculator.setDisplayController(new TableDisplayController(calculator, instance));
    }
}
