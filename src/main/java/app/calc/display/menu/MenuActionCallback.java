/*
 * Receives the outcome of a CalculationTask and passes it to the keyboard presenter. On success it
 * sets the result on the view, updates the display, hides progress and notifies the presenter;
 * only when autoSave is set does it also save the result to history and as the answer. On error it
 * hides progress and passes the exception to handleError.
 */
package app.calc.display.menu;

import app.calc.CalcActivity;
import app.calc.keyboard.KeyboardPresenter;
import app.engine.functions.result.EvalResult;
import app.calc.task.CalculationTask;

import java.nio.BufferOverflowException;

public class MenuActionCallback implements CalculationTask.Callback {
    private final boolean autoSave;
    private final KeyboardPresenter presenter;
    private Integer retryCount;
    protected BufferOverflowException bufferError;

    MenuActionCallback(KeyboardPresenter presenter, boolean autoSave) {
        this.presenter = presenter;
        this.autoSave = autoSave;
    }

    @Override
    public void onResult(EvalResult result) {
        CalcActivity.CalcView view = this.presenter.getCalcView();
        view.setResult(result);
        view.updateDisplay();
        view.hideProgress();

        this.presenter.onEvaluated(result);

        if (this.autoSave) {
            this.presenter.saveToHistory(result);
            this.presenter.saveAnswer(result);
        }
    }

    @Override
    public void onError(Exception e) {
        this.presenter.getCalcView().hideProgress();
        this.presenter.handleError(e);
    }
}
