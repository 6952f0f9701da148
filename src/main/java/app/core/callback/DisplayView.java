/*
 * Operations a controller calls on a calculator display. They cover reading and setting the input
 * expression and cursor, showing results, previews, messages, errors and toasts, scrolling,
 * enabling the cursor, progress indication and reset. The controller attaches itself with
 * setController, and getInputDisplay exposes the underlying input view.
 */
package app.core.callback;

import android.support.annotation.StringRes;

import app.data.model.ExpressionList;
import app.display.StatusState;
import app.engine.functions.result.EvalResult;
import app.ui.display.InputDisplayView;

/**
 * The view side of the calculator display.
 */
public interface DisplayView {
    int getCursorIndex();

    void setController(CalcController controller);

    void updateStatus(StatusState status);

    void setExpression(ExpressionList expression);

    void showResult(ExpressionList result);

    void showMessageRes(@StringRes int messageRes);

    void showError(String message);

    void showPreviewResult(EvalResult result);

    void showFormattedResult(EvalResult result);

    void setCursorEnable(boolean enable);

    void moveCursorLeft();

    void moveCursorRight();

    void moveCursorUp();

    void moveCursorDown();

    void scrollDownDelayed();

    void scrollUpNow();

    void showToastText(String text);

    void setCursorIndex(int index);

    void clearInput();

    boolean isBusy();

    void onReset();

    void resetCursor();

    void refreshDisplay();

    InputDisplayView getInputDisplay();

    void hideProgress();

    void showProgress();
}
