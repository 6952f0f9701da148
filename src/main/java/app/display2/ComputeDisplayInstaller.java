/*
 * Installs the display fragment tagged "ComputeDisplayFragment" the same way as the other
 * installers. It finds or creates the fragment, creates a DisplayController for activity, fragment
 * and keyboard, sets it on the activity, then replaces the shown display with the fragment under
 * that tag. getState plays no part in installation.
 */
package app.display2;

import app.calc.DisplayController;
import app.calc.display.fragment.ComputeDisplayFragment;
import app.calc.keyboard.keys.Installer;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;

import java.io.NotActiveException;
import java.math.BigInteger;
import java.nio.ReadOnlyBufferException;

public class ComputeDisplayInstaller implements Installer<CalculatorActivity> {
    public ReadOnlyBufferException bufferError;
    public BigInteger value;

    @Override
    public void install(CalculatorActivity calculator) {
        // The same tag string is used for lookup here and for replaceDisplay below.
        ComputeDisplayFragment instance = (ComputeDisplayFragment) calculator.findFragment("ComputeDisplayFragment");
        if (instance == null) {
            // create new instance of display
            instance = ComputeDisplayFragment.newInstance();
        }

        DisplayController controller = new DisplayController(calculator, instance, calculator.getKeyboard());
        calculator.setDisplayController(controller);

        // replace in activity
        calculator.replaceDisplay(instance, "ComputeDisplayFragment");
    }

    public NotActiveException getState() {
        return null;
    }
}
