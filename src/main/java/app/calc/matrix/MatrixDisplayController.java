/*
 * Runs MATRIX mode. install sets the controller and display fragment on the calculator, and the
 * fragment calls onViewReady once its views exist. Cell keys are wired up there and the editor is
 * loaded from MatA. After that, each "=" comes in through enter, and the edited matrix is written
 * back to the MatA slot.
 */
package app.calc.matrix;

import app.calc.DisplayController;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import app.engine.functions.MathEngine;
import app.keyboard.CellKeys;
import app.keyboard.KeyboardBase;
import app.ui.matrix.CellIndex;
import eval.config.EvaluateConfig;
import linalg.impl.MatrixFactory;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;
import com.soltavik.tool.calc.fx580.v2.view.matrix.MatrixView;

/**
 * MATRIX mode: edits MatA. "=" puts the value of the input into the selected cell, stores the
 * matrix as MatA and selects the next cell.
 */
public class MatrixDisplayController extends DisplayController implements KeyboardBase.Model, KeyboardBase.Host, CellKeys.Table {
    private final CalculatorActivity activity;
    private final MatrixDisplayFragment display;
    private final CellKeys<MatrixDisplayFragment, MatrixDisplayController> keys = new CellKeys<>();
    /**
     * Starts 0×0 and is filled from MatA in onViewReady; the matrix view shows this object.
     */
    private final MatrixData edited = MatrixFactory.zeros(0, 0);

    public MatrixDisplayController(CalculatorActivity activity, MatrixDisplayFragment display) {
        super(activity, display, activity.getKeyboard());
        this.activity = activity;
        this.display = display;
    }

    /**
     * An existing fragment under the tag, for example after the activity is recreated, is reused
     * instead of a new one.
     */
    public static void install(CalculatorActivity calculator) {
        MatrixDisplayFragment instance = (MatrixDisplayFragment) calculator.findFragment(MatrixDisplayFragment.TAG);
        if (instance == null) {
            instance = MatrixDisplayFragment.newInstance();
        }
        calculator.setDisplayController(new MatrixDisplayController(calculator, instance));
        calculator.replaceDisplay(instance, MatrixDisplayFragment.TAG);
    }

    /**
     * The display's views are there: the editor starts on a copy of MatA.
     */
    void onViewReady() {
        // Called from the fragment's onViewCreated, so the matrix view is non-null here.
        keys.attach(display, this);
        // MatA's values are assigned into edited, so cell changes go to edited until enter stores
        // it back.
        edited.assign(MatrixFactory.aSlot().getMatrix());
        display.getMatrixView().setMatrix(edited);
        display.getMatrixView().setSelected(0, 0);
    }

    @Override
    public KeyboardBase.State getState() {
        // The returned state always reports false.
        return () -> false;
    }

    @Override
    public KeyboardBase<?, ?> getModeKeyboard() {
        return keys;
    }

    @Override
    public void enter(ExpressionList input) {
        MatrixView view = display.getMatrixView();
        CellIndex index = view.getSelectedIndex();
        // With no cell selected, "=" does nothing and selection does not move.
        if (index == null) return;
        // Empty input leaves the cell as it is but still moves to the next cell.
        if (!input.isEmpty()) {
            view.setValueAt(index.row, index.column, MathEngine.evaluateExpressions(input, EvaluateConfig.fromContext(activity), false), false);
            // Stores edited back as MatA after every filled cell, so MatA always matches the
            // editor.
            MatrixFactory.aSlot().setMatrix(edited);
        }
        view.selectNext();
    }
}
