/*
 * Computes the TABLE rows and answers the single-entry evaluations. calculateTable reads the
 * entered slots and the config on the calling thread, then runs compute on a new thread. compute
 * turns Start, End, Step, f(x) and, when the settings toggle is on, g(x) into engine text, works
 * out the row count, and evaluates x and each function for every row. The TableResult, or any
 * exception, is posted back through a main-looper handler. evaluate passes one entry to Evaluator
 * with the config read from the context.
 */
package app.table;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.calc.task.CalculationTask;
import app.core.format.Formatter;
import app.data.model.ExpressionList;
import app.engine.eval.Evaluator;
import app.engine.functions.MathEngine;
import app.engine.functions.result.EvalResult;
import app.table.model.TableInput;
import app.table.model.TableListener;
import app.table.model.TableResult;
import app.table.ui.TableFragment.TableConstants;
import eval.config.EvaluateConfig;

import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;

/**
 * The TABLE calculator: evaluates the entries and computes the table, x from Start to End by
 * Step, with f(x) and, when switched on, g(x) in the background.
 */
public class TablePresenter implements TableContract.Presenter {
    /**
     * The most rows a table has.
     */
    public static final int MAX_ROWS = 45;
    private final Context context;
    private final TableContract.View view;
    /**
     * getSettings and getState both return this one object, and its toggle decides whether g(x) is
     * computed.
     */
    private final TableContract.Settings settings = new TableContract.Settings();
    /**
     * Bound to the main looper, so the listener's onResult and onError always run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TablePresenter(Context context, TableContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public TableContract.Settings getSettings() {
        return settings;
    }

    @Override
    public TableContract.Settings getState() {
        return settings;
    }

    @Override
    public EvaluateConfig getEvaluateConfig() {
        return EvaluateConfig.fromContext(context);
    }

    @Override
    public void evaluate(ExpressionList input, CalculationTask.Callback callback) {
        Evaluator.evaluate(input, getEvaluateConfig(), callback);
    }

    @Override
    public void calculateTable(final TableListener listener) {
        // Input and config are read before the thread starts, and the worker uses only these
        // captured values.
        final TableInput input = view.getTableInput();
        final EvaluateConfig config = getEvaluateConfig();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final TableResult result = compute(input, config);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    TableResult compute(TableInput input, EvaluateConfig config) {
        String start = text(input.getSlot(TableConstants.STEP_START), config);
        String end = text(input.getSlot(TableConstants.STEP_END), config);
        String step = text(input.getSlot(TableConstants.STEP_STEP), config);
        // Only f and g are formatted with x declared as a variable; Start, End and Step use the
        // plain config.
        EvaluateConfig withX = config.copy().addVariablesArray("x");
        String fx = text(input.getSlot(TableConstants.STEP_FX), withX);
        // A null gx means g(x) is off, so the loop leaves gs empty, which the display reads as "no
        // g column".
        String gx = settings.isToggled() ? text(input.getSlot(TableConstants.STEP_GX), withX) : null;
        MathEngine engine = MathEngine.getInstance();
        // Step and span are forced to numbers with N(...) so the row count can be worked out in
        // doubles; text has already bracketed each piece, so the subtraction keeps its precedence.
        double stepValue = engine.evaluate("N(" + step + ")").evalDouble();
        double span = engine.evaluate("N((" + end + ")-(" + start + "))").evalDouble();
        // A zero step, or a step whose sign differs from End − Start, can never reach End. Equal
        // Start and End give a span of 0, which passes and yields one row.
        if (stepValue == 0 || span / stepValue < 0) {
            throw new IllegalArgumentException("Step error");
        }
        // The 1e-9 margin catches a quotient that rounds to just under a whole number. For example
        // Start 0, End 1, Step 0.1 gives a quotient near 10, which floors to 10, giving 11 rows.
        int rows = (int) Math.floor(span / stepValue + 1e-9) + 1;
        if (rows > MAX_ROWS) {
            throw new IllegalArgumentException("Too many rows: " + rows + " > " + MAX_ROWS);
        }
        ArrayList<EvalResult> xs = new ArrayList<>();
        ArrayList<EvalResult> fs = new ArrayList<>();
        ArrayList<EvalResult> gs = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            // Each x is built as text from Start and Step rather than summed in doubles, so row i
            // is exactly start + i·step. For example Start 1, Step 0.5, i 2 gives
            // "((1))+2*((0.5))".
            String x = "(" + start + ")+" + i + "*(" + step + ")";
            xs.add(result(engine.evaluate(x)));
            // Block binds x to this row's value only for the evaluation of f, so rows do not
            // affect one another.
            fs.add(result(engine.evaluate("Block({x=" + x + "}," + fx + ")")));
            if (gx != null) gs.add(result(engine.evaluate("Block({x=" + x + "}," + gx + ")")));
        }
        return new TableResult(xs, fs, gs);
    }

    private static String text(ExpressionList tokens, EvaluateConfig config) {
        // An empty slot counts as the number 0. The result is always wrapped in brackets so it can
        // be dropped into larger expressions safely.
        return "(" + Formatter.format(tokens.isEmpty() ? new ExpressionList(new app.expr.tokens.NumberToken(0)) : tokens, config) + ")";
    }

    private static EvalResult result(IExpr value) {
        // Table cells carry no input tokens, only the value's tokens and its text.
        return new EvalResult(new ExpressionList(), Formatter.toTokens(value), value.toString());
    }
}
