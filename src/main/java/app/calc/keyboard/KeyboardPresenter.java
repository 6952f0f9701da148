/*
 * Declares what a mode's keyboard presenter offers to its menus and evaluation callbacks. It
 * exposes the calculator view and routes errors, inserted tokens and evaluation results through
 * one object. It also inserts the complex-number functions (arg, conjugate, real and imaginary
 * parts, abs, sign).
 */
package app.calc.keyboard;

import app.calc.CalcActivity;
import app.engine.functions.result.EvalResult;
import app.expr.token.Token;

/**
 * The keyboard presenter of a calculator mode, as its menus and evaluation callbacks see it.
 */
public interface KeyboardPresenter {
    CalcActivity.CalcView getCalcView();

    void handleError(Exception e);

    void insertTokens(Token[] tokens);

    void onEvaluated(EvalResult result);

    void saveToHistory(EvalResult result);

    void saveAnswer(EvalResult result);

    void insertArg();

    void insertConjugate();

    void insertRealPart();

    void insertImaginaryPart();

    void insertAbs();

    void insertSign();
}
