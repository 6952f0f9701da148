/*
 * Default keyboard presenter for a calculator view and model pair. It must be attached first, then
 * it builds the evaluation options, starts a background ThreadCalculator and forwards answers,
 * history, evaluated results and errors to the listener. Token insertion goes through the model's
 * InputHandler. Subclasses change the mode through getMenuType and the menu behaviour through the
 * protected hooks.
 */
package app.calc.display.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.CalcActivity;
import app.calc.DisplayController;
import app.calc.keyboard.KeyboardPresenter;
import app.calc.task.CalculationTask;
import app.calc.task.ThreadCalculator;
import app.core.mode.CacheConfig;
import app.core.mode.CalcModes;
import app.data.model.ExpressionList;
import app.engine.expr.node.Nodes;
import app.engine.functions.MathEngine;
import app.engine.functions.result.EvalResult;
import app.expr.token.Token;
import eval.config.EvaluateConfig;

/**
 * Keyboard presenter of the COMPUTE mode: evaluates the input with the mode's options, hands the
 * result to the view, and offers the SI prefix popup. Other modes extend it.
 */
public class MenuPresenter<V extends CalcActivity.CalcView, M extends CalcActivity.CalcModel>
        implements KeyboardPresenter {
    /**
     * The view, model and listener are null until attach runs; every method that reaches them
     * needs attach to have been called first.
     */
    protected V view;
    protected M model;
    private CalcPresenterListener listener;

    /**
     * What the presenter reports besides the view: answers and history.
     */
    public interface CalcPresenterListener {
        void onAnswer(EvalResult result);

        void onHistory(EvalResult result);

        void onEvaluated(EvalResult result);

        void onError(Exception e);
    }

    /**
     * KeyboardHelper passes itself for all three roles.
     */
    public void attach(V view, M model, CalcPresenterListener listener) {
        this.view = view;
        this.model = model;
        this.listener = listener;
    }

    public boolean hasOptionsMenu() {
        // Delegates to isMenuEnabled, so a subclass overrides only that to turn the menu off.
        return isMenuEnabled();
    }

    public boolean isMenuEnabled() {
        return true;
    }

    protected void inflateMenu(MenuInflater inflater, Menu menu) {
    }

    /**
     * COMPUTE here; a subclass returns its own mode, which createMenuOptions checks for complex
     * arithmetic.
     */
    protected CacheConfig getMenuType() {
        return CalcModes.COMPUTE;
    }

    /**
     * The evaluation options of the mode, from the user's settings.
     */
    public EvaluateConfig createMenuOptions() {
        // Complex mode is on only when getMenuType returns COMPLEX, so this base class always
        // evaluates with it off. Every evaluation also gets the variable x.
        return EvaluateConfig.fromContext(model.getContext())
                .setComplexMode(getMenuType() == CalcModes.COMPLEX).addVariablesArray("x");
    }

    protected PopupMenu.OnMenuItemClickListener createPopupMenuListener(View view) {
        // The listener gets the anchor so a subclass can use it when an item is clicked.
        return new MenuItemListener(this, view);
    }

    /**
     * Shows the mode's popup menu (the complex functions in COMPLEX mode) at the anchor.
     */
    public void showPopupMenu(View anchor, int menuRes) {
        PopupMenu popupMenu = new PopupMenu(model.getContext(), anchor);
        popupMenu.inflate(menuRes);
        popupMenu.setOnMenuItemClickListener(createPopupMenuListener(anchor));
        popupMenu.show();
    }

    public void showPrefixMenu(View anchor) {
        new PrefixMenuController(model, this).showPrefixMenu(anchor);
    }

    /**
     * Evaluates the tokens in the background; the result or error comes back through
     * {@link MenuActionCallback}.
     */
    public CalculationTask evaluate(DisplayController controller, ExpressionList input) {
        // Progress is shown before the task starts, so the view shows it even if the result
        // arrives quickly.
        view.showProgress();
        // The options are built once per evaluation, so a settings change reaches the next press
        // of "=" and not one already running.
        CalculationTask task = new ThreadCalculator(controller, createMenuOptions(),
                new CalculationTask.TaskFactory() {
                    @Override
                    public EvalResult create(ExpressionList list, EvaluateConfig config) {
                        return MathEngine.evaluateExpressions(list, config, false);
                    }
                }, new MenuActionCallback(this, true));
        task.start(input);
        // The caller keeps the returned task (KeyboardHelper stores it in its state).
        return task;
    }

    @Override
    public CalcActivity.CalcView getCalcView() {
        return view;
    }

    @Override
    public void handleError(Exception e) {
        // Errors go to the listener, not directly to the view.
        listener.onError(e);
    }

    @Override
    public void insertTokens(Token[] tokens) {
        model.getInputHandler().insertTokens(tokens);
    }

    @Override
    public void onEvaluated(EvalResult result) {
        listener.onEvaluated(result);
    }

    @Override
    public void saveToHistory(EvalResult result) {
        listener.onHistory(result);
    }

    @Override
    public void saveAnswer(EvalResult result) {
        listener.onAnswer(result);
    }

    private void insertFunction(String name) {
        // Each name ends in "(", so the inserted function opens its argument list and the user
        // types the argument next.
        insertTokens(new Token[]{Nodes.fromString(name)});
    }

    @Override
    public void insertArg() {
        insertFunction("arg(");
    }

    @Override
    public void insertConjugate() {
        insertFunction("Conjugate(");
    }

    @Override
    public void insertRealPart() {
        insertFunction("Re(");
    }

    @Override
    public void insertImaginaryPart() {
        insertFunction("Im(");
    }

    @Override
    public void insertAbs() {
        insertFunction("Abs(");
    }

    @Override
    public void insertSign() {
        insertFunction("Sign(");
    }
}
