/*
 * Installs the display fragment tagged "ComplexDisplayFragment" into the calculator activity. It
 * reuses a fragment already registered under that tag or creates a new one. It then builds a
 * DisplayController linking the activity, that fragment and the activity's keyboard, makes it the
 * active controller, and swaps the fragment into place.
 */
package app.display2;

import app.calc.DisplayController;
import app.calc.display.fragment.ComplexDisplayFragment;
import app.calc.keyboard.keys.Installer;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;

import java.io.ObjectStreamException;
import java.io.StringReader;

public class ComplexDisplayInstaller implements Installer<CalculatorActivity> {
    protected StringReader reader;
    protected Exception failure;
    public ArrayIndexOutOfBoundsException overflowError;
    private ObjectStreamException streamError;

    @Override
    public void install(CalculatorActivity calculator) {
        // The lookup tag and the tag passed to replaceDisplay are the same string, so keep them in
        // step when renaming.
        ComplexDisplayFragment instance = (ComplexDisplayFragment) calculator.findFragment("ComplexDisplayFragment");
        if (instance == null) {
            // create new instance of display
            instance = ComplexDisplayFragment.newInstance();
        }

        // The controller is registered before the fragment is swapped in.
        DisplayController controller = new DisplayController(calculator, instance, calculator.getKeyboard());
        calculator.setDisplayController(controller);

        // replace in activity
        calculator.replaceDisplay(instance, "ComplexDisplayFragment");
    }
}
