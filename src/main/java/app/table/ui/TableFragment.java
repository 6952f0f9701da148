/*
 * Keyboard screen that collects the table inputs one step at a time: f(x), then g(x) when enabled,
 * then start, end and step. The step field drives the flow. onEvaluate evaluates the current
 * input, and its callback saves the value through the screen and calls evaluateNext, which moves
 * to the next prompt. Once step passes STEP_STEP, onEvaluate asks the calculator for the whole
 * table and shows it. onClearAll with empty input restarts at f(x).
 */
package app.table.ui;

import android.view.View;

import app.calc.task.CalculationTask;
import app.core.mode.CacheConfig;
import app.core.mode.CalcModes;
import app.display.DisplayState;
import app.engine.eval.Evaluator;
import app.engine.functions.result.EvalResult;
import app.expr.token.StringToken;
import app.expr.tokens.NumberToken;
import app.keyboard.KeyboardBase;
import app.data.model.ExpressionList;
import app.table.TableContract;
import app.table.model.TableListener;
import app.table.model.TableResult;
import app.ui.button.ButtonView;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.R;
import eval.config.EvaluateConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.IOException;

/**
 * Table keyboard fragment
 * <p>
 *     Asks for f(x), g(x), start, end and step one after another, then computes the table.
 * </p>
 *
 * @see app.table.model.TableInput
 */
public class TableFragment extends KeyboardBase<TableContract.View, TableContract.Presenter> {
    private static final String TAG = "TableListener";
    /**
     * Index of the step being entered, from TableConstants; -1 only briefly during a restart, and
     * 5 once all inputs are collected.
     */
    private  int step;

    public TableFragment(){
        step = TableConstants.STEP_FX;
    }

    @Override
    public boolean onToggle() {
        // Flips the toggled setting and redraws; returns false like the other key handlers here.
        calculator.getSettings().setToggled(!calculator.getSettings().isToggled());
        refreshDisplay();

        return false;
    }


    /**
     * Get the prompt of the current step
     *
     * @return prompt expression, or null when all steps are done
     */
    private ExpressionList createCurrentExpr() {
        // Any step outside 0 to 4, such as 5 after the last input, falls through and yields null,
        // so callers keep the old prompt.
        switch (step) {
            case TableConstants.STEP_FX: {
                StringToken token = new StringToken("f(x)=");
                return new ExpressionList(token);
            }
            case TableConstants.STEP_GX: {
                StringToken token = new StringToken("g(x)=");
                return new ExpressionList(token);
            }
            case TableConstants.STEP_START: {
                StringToken token = new StringToken("Start?");
                return new ExpressionList(token);
            }
            case TableConstants.STEP_END: {
                StringToken token = new StringToken("End?");
                return new ExpressionList(token);
            }
            case TableConstants.STEP_STEP: {
                StringToken token = new StringToken("Step?");
                return new ExpressionList(token);
            }
        }
        return null;
    }

    /**
     * Move to next step, or finish the calculation
     */
    private void evaluateNext() {
        // With g(x) disabled, finishing f(x) goes 0 to 1, then on to 2, so the next prompt is
        // Start?.
        step++;
        // g(x) is skipped when it is not enabled
        if (!getState().isGxEnabled() && step == TableConstants.STEP_GX) {
            step++;
        }

       ExpressionList expr = createCurrentExpr();
        if (expr != null) {
            screen.setPrompt(expr);
        }
        screen.prepareInput();

        // Loads any expression already stored for the new step, or an empty list when there is
        // none.
        setInput(screen.getTableInput().getSlot(step));

        screen.setExpression(inputs);
        screen.setCursorPosition(inputs.size());

        screen.setCursorPosition(inputs.size());
        screen.updateDisplay();
        screen.setStep(step);

        // Reached after the step input, when step becomes 5; onEvaluate then takes its table
        // branch.
        if (step > TableConstants.STEP_STEP) {
            onEvaluate(new CalculationTask.Callback[0]);
        }
    }

    @Override
    public boolean onClearPressed() {
        clearInput();
        return false;
    }

    @Override
    public void onClearRequested() {
        clearInput();
    }

    @Override
    public boolean onClearCommand() {
        clearInput();
        return false;
    }

    @Override
    public boolean onViewClick(View sender) {
        // While a calculation runs, only the clear button acts, and it clears everything.
        if (isBusy()) {
            if (sender.getId() == R.id.btn_clear) {
                return onClearAll();
            }
            return false;
        } else {
            // An available button is left unhandled here; an unavailable one triggers onInvalid;
            // any other view goes to the base keyboard.
            if (sender instanceof ButtonView) {
                if (((ButtonView) sender).isAvailable()) return false;
                else {
                    onInvalid();
                    return false;
                }
            } else {
                super.onViewClick(sender);
                return false;
            }
        }
    }

    /**
     * Xử lý dữ liệu đầu vào sau khi có được giá trị.
     */
    @Override
    public boolean onEvaluate(CalculationTask.Callback... listener) {
        // All five inputs are in, so the whole table is computed instead of a single expression.
        if (step > TableConstants.STEP_STEP) {
            TableListener tableListener=new TableListener() {
                @Override
                public void onResult(TableResult result) {
                    screen.hideProgress();

                    screen.showResult(result);
                    if (DebugLog.enabled) DebugLog.log(TAG, "onResult() called with: result = [" + result + "]");
                    // Returns to the first prompt so the next input starts again at f(x).
                    step = TableConstants.STEP_FX;
                    setDisplayState(DisplayState.EVAL_RESULT);
                }

                @Override
                public void onError(Exception exception) {
                    showError(exception);
                    screen.hideProgress();
                }
            };
            screen.showProgress();
           calculator.calculateTable(tableListener);
            return true;
        }
        // Handles the result of evaluating one step. It saves the step's input and output, clears
        // the input, resets the prompt and advances.
        CalculationTask.Callback callback = new CalculationTask.Callback() {

            @Override
            public void onResult(EvalResult evalResult) {
                screen.saveStepResult(step, inputs.copy(), evalResult.getOutput().toExpression());
                inputs.clear();
                screen.hideProgress();
                onReset();
                evaluateNext();
            }

            @Override
            public void onError(Exception exception) {
                showError(exception);
                screen.hideProgress();
            }

        };

        switch (step) {
            case TableConstants.STEP_FX:
            case TableConstants.STEP_GX: {
                // An empty f(x) or g(x) is evaluated as the constant 0.
                if (inputs.size() == 0) {
                    NumberToken zero = new NumberToken(0);
                    ExpressionList zeroInput = new ExpressionList(zero);
                    setInput(zeroInput);
                }
                // Adds x as a variable so the function is accepted without a value for x; unlike
                // the default branch, no progress indicator is shown here.
                EvaluateConfig config = calculator.getEvaluateConfig().addVariablesArray("x");
                Evaluator.evaluate(inputs, config, callback);
                return true;
            }
            default:
                // Start, end and step are evaluated as plain expressions by the calculator.
                screen.showProgress();
                calculator.evaluate(inputs, callback);
                return true;
        }
    }

    @Override
    protected CacheConfig getMode() {
        return getTableType();
    }

    @Override
    public boolean onClearAll() {
        // With nothing typed, setting step to -1 lets evaluateNext increment it to 0, so input
        // restarts at f(x); otherwise the base class clears as usual.
        if (inputs.size() == 0) {
            step = -1;
            evaluateNext();
            screen.updateState(true, false);
            setDisplayState(DisplayState.NORMAL);
            return true;
        }
        return super.onClearAll();
    }

    @Override
    public void onRefresh() {
        clearInput();
    }

    /**
     * Reset input
     */
    @Override
    protected void onReset() {
        super.onReset();

        // The base reset may replace the prompt, so the prompt for the current step is set again.
        ExpressionList expr = createCurrentExpr();
        if (expr != null) {
            screen.setPrompt(expr);
        }
    }


    protected CalcModes getTableType() {
        return CalcModes.TABLE;
    }

    /**
     * Step numbers in input order; TableInput uses the same numbers as slot keys, so changing a
     * value moves stored inputs.
     */
    public static class TableConstants {
        public static final int STEP_FX = 0;
        public static final int STEP_GX = 1;
        public static final int STEP_START = 2;
        public static final int STEP_END = 3;
        public static final int STEP_STEP = 4;
        protected AbstractMethodError listener;
        public FilterWriter writer;
        private  ProcessBuilder builder;
        private  IOException ioError;

    }
     protected FileWriter getWriter(){
        return null;
     }
     public ClassCircularityError getError(){
        return null;
     }
    private File getFile(){
        return null;
    }
    private BufferedOutputStream getStream(){
    return null;
    }
}
