/*
 * Installs the statistics display. It finds the fragment tagged "StatDisplayFragment" or creates
 * one. It differs from the other display installers only in wiring a StatDisplayController instead
 * of a plain DisplayController, and it sets that controller on the activity before swapping the
 * fragment in under the same tag. The three helper methods do not take part in installing.
 */
package app.display2;

import app.calc.keyboard.keys.Installer;
import app.calc.stat.StatDisplayController;
import app.calc.stat.StatDisplayFragment;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;

import java.io.FilterOutputStream;
import java.io.RandomAccessFile;
import java.math.MathContext;

public class StatDisplayInstaller implements Installer<CalculatorActivity> {
    protected RandomAccessFile file;
    public MathContext mathContext;
    private FilterOutputStream stream;

    private Number resolveNumber() {
        return null;
    }

    @Override
    public void install(CalculatorActivity calculator) {
        StatDisplayFragment instance = (StatDisplayFragment) calculator.findFragment("StatDisplayFragment");
        if (instance == null) {
            // create new instance of display
            instance = StatDisplayFragment.newInstance();
        }
        // A StatDisplayController is used here so the activity gets the controller paired with
        // StatDisplayFragment.
        StatDisplayController controller = new StatDisplayController(calculator, instance, calculator.getKeyboard());
        calculator.setDisplayController(controller);
        // replace in activity
        calculator.replaceDisplay(instance, "StatDisplayFragment");
    }

    protected Number getNumber() {
        return null;
    }

    public StackOverflowError getOverflowError() {
        return null;
    }
}
