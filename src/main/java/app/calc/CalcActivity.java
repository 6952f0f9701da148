/*
 * Contracts between a keyboard presenter and its host: CalcView receives results, progress and
 * errors, and CalcModel supplies the context and input editor. KeyboardHelper implements both and
 * passes itself as each.
 */
package app.calc;

import android.content.Context;

import app.calc.keyboard.InputHandler;
import app.engine.functions.result.EvalResult;

/**
 * The calculator as its keyboard presenters see it: the view that shows results and the model
 * that holds the input.
 */
public interface CalcActivity {

    /**
     * Callbacks a presenter drives during an evaluation: showProgress first, then setResult or
     * showError, and hideProgress.
     */
    interface CalcView {
        void setResult(EvalResult result);

        void updateDisplay();

        void showProgress();

        void hideProgress();

        void showError(Exception e);
    }

    /**
     * Supplies what a presenter needs to build evaluation options and to type tokens into the
     * input.
     */
    interface CalcModel {
        Context getContext();

        InputHandler getInputHandler();
    }
}
