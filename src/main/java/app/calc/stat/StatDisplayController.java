/*
 * Runs STAT mode in single-variable (X, Freq) or paired (X, Y, Freq) form; the type button
 * switches between them. Each "=" writes a value into the data table and moves the selection, and
 * then showStatistics rebuilds every statistic. It does this by building expression strings for
 * the math engine, evaluating each in put, storing it in its StatTokens variable and showing it as
 * text. Switching form replaces the table and recomputes everything.
 */
package app.calc.stat;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import app.calc.DisplayController;
import app.core.callback.KeyboardCallback;
import app.core.format.Formatter;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import app.engine.functions.MathEngine;
import app.engine.functions.result.EvalResult;
import app.expr.model.variable.Variables;
import app.keyboard.CellKeys;
import app.keyboard.KeyboardBase;
import app.stats.StatTokenFactory;
import app.stats.StatTokens;
import app.ui.matrix.CellIndex;
import eval.config.EvaluateConfig;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;
import com.soltavik.tool.calc.fx580.v2.view.matrix.MatrixView;

import org.matheclipse.core.interfaces.IExpr;

/**
 * STAT mode: "=" puts the value of the input into the selected cell of the data table and moves
 * on (a new row after the last one); the statistics of the data are worked out after each entry
 * and kept in the StatTokens variables.
 */
public class StatDisplayController extends DisplayController implements KeyboardBase.Model, KeyboardBase.Host, CellKeys.Table {
    private final CalculatorActivity activity;
    private final StatDisplayFragment display;
    private final CellKeys<StatDisplayFragment, StatDisplayController> keys = new CellKeys<>();
    /**
     * Decides the column layout and which statistics are built; only setPaired changes it.
     */
    private boolean paired;

    public StatDisplayController(CalculatorActivity activity, StatDisplayFragment display, KeyboardCallback keyboard) {
        super(activity, display, keyboard);
        this.activity = activity;
        this.display = display;
    }

    /**
     * The display's views are there: the keys and the data table start.
     */
    void onViewReady() {
        // Called from the fragment once its views exist; it starts in single-variable form.
        keys.attach(display, this);
        display.getTypeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPaired(!paired);
            }
        });
        setPaired(false);
    }

    @Override
    public KeyboardBase.State getState() {
        return new KeyboardBase.State() {
            @Override
            public boolean isGxEnabled() {
                return false;
            }
        };
    }

    @Override
    public KeyboardBase<?, ?> getModeKeyboard() {
        return keys;
    }

    private void setPaired(boolean paired) {
        this.paired = paired;
        // Each form takes its table from its own StatTokenFactory slot, so switching shows that
        // slot's data instead of the current table.
        MatrixData data = (paired ? StatTokenFactory.createPairedVar() : StatTokenFactory.createSingleVar()).getMatrix();
        display.getTypeButton().setText(paired ? StatTokenFactory.PAIRED_VAR_LABEL : StatTokenFactory.SINGLE_VAR_LABEL);
        MatrixView view = display.getDataView();
        // Column titles must match the slot's width: two columns single, three paired, with Freq
        // last.
        view.setColumnTitles(new ArrayList<CharSequence>(paired ? Arrays.asList("X", "Y", "Freq") : Arrays.asList("X", "Freq")));
        view.setMatrix(data);
        view.setSelected(0, 0);
        // Recomputed at once, so the statistics shown always belong to the table just loaded.
        showStatistics();
    }

    /**
     * Puts the value into the selected cell and selects the next one to fill.
     */
    @Override
    public void enter(ExpressionList input) {
        MatrixView view = display.getDataView();
        CellIndex index = view.getSelectedIndex();
        // Unlike MATRIX mode, empty input neither changes the cell nor moves the selection.
        if (index == null || input.isEmpty()) return;
        EvalResult result = MathEngine.evaluateExpressions(input, EvaluateConfig.fromContext(activity), false);
        view.setValueAt(index.row, index.column, result, false);
        // Freq is not part of the entry order, so the cursor wraps before reaching it. For
        // example, paired at (2,1) goes to column 2 ≥ 2, so row 3, column 0. Single at (0,0) goes
        // to row 1, column 0.
        int dataColumns = paired ? 2 : 1;
        int row = index.row;
        int column = index.column + 1;
        if (column >= dataColumns) {
            row++;
            column = 0;
        }
        // Past the last row a new row of empty lists, one per column, is inserted, so the table
        // grows as data is typed.
        if (row >= view.getRowSize()) {
            ExpressionList[] empty = new ExpressionList[view.getMatrixData().width()];
            for (int i = 0; i < empty.length; i++) empty[i] = new ExpressionList();
            view.insertRow(row, empty);
        }
        view.setSelected(row, column);
        showStatistics();
    }

    /**
     * Works out the statistics of the rows whose X is filled; an empty Freq counts 1.
     */
    private void showStatistics() {
        // Rows are read straight from the view's data, so a value typed into the Freq cell also
        // counts.
        MatrixData data = display.getDataView().getMatrixData();
        StringBuilder xs = new StringBuilder();
        StringBuilder ys = new StringBuilder();
        StringBuilder fs = new StringBuilder();
        for (int row = 0; row < data.rows(); row++) {
            ExpressionList x = data.get(row, 0);
            // A row with an empty X is skipped whole, even if its Y or Freq is filled.
            if (x == null || x.isEmpty()) continue;
            ExpressionList f = data.get(row, paired ? 2 : 1);
            // The separator comes from xs, so xs, fs and ys keep the same number of items in the
            // same order.
            String sep = xs.length() == 0 ? "" : ",";
            xs.append(sep).append(Formatter.toText(x));
            // An empty Freq counts as 1 and, in paired form, an empty Y counts as 0.
            fs.append(sep).append(f == null || f.isEmpty() ? "1" : Formatter.toText(f));
            if (paired) {
                ExpressionList y = data.get(row, 1);
                ys.append(sep).append(y == null || y.isEmpty() ? "0" : Formatter.toText(y));
            }
        }
        StringBuilder text = new StringBuilder();
        // With no X data the text stays empty and no put runs, so the stored variables keep their
        // old values.
        if (xs.length() > 0) {
            String x = "{" + xs + "}";
            String f = "{" + fs + "}";
            String y = "{" + ys + "}";
            // For x={1,2,3} and f={1,1,2}: n=Total({1,1,2})=4, sumX=Total({1,2,6})=9,
            // sumX2=1+4+18=23, and the mean is 9/4.
            String n = "Total(" + f + ")";
            String sumX = "Total(" + f + "*" + x + ")";
            String sumX2 = "Total(" + f + "*" + x + "^2)";
            String mean = "(" + sumX + "/" + n + ")";
            put(text, StatTokens.NUMBER_OF_ITEM_LABEL, StatTokens.NUMBER_OF_ITEM, n);
            put(text, StatTokens.MEAN_X_LABEL, StatTokens.MEAN_X, mean);
            put(text, StatTokens.SUM_X_SYMBOL, StatTokens.SUM_X, sumX);
            put(text, StatTokens.SUM_X2_SYMBOL, StatTokens.SUM_X2, sumX2);
            // Population deviation is Sqrt(Σx²/n − mean²). With the numbers above, that is
            // Sqrt(23/4 − 81/16) = Sqrt(11/16).
            put(text, StatTokens.POPULATION_STD_X_SYMBOL, StatTokens.POPULATION_STD_X, "Sqrt(" + sumX2 + "/" + n + "-" + mean + "^2)");
            put(text, StatTokens.SAMPLE_STD_X_SYMBOL, StatTokens.SAMPLE_STD_X, "Sqrt((" + sumX2 + "-" + n + "*" + mean + "^2)/(" + n + "-1))");
            put(text, StatTokens.MIN_X_LABEL, StatTokens.MIN_X, "Min(" + x + ")");
            put(text, StatTokens.MAX_X_LABEL, StatTokens.MAX_X, "Max(" + x + ")");
            if (paired) {
                String sumY = "Total(" + f + "*" + y + ")";
                String sumY2 = "Total(" + f + "*" + y + "^2)";
                String sumXY = "Total(" + f + "*" + x + "*" + y + ")";
                // sxx, sxy and syy are the n-scaled sums of squares, for example n·Σx² − (Σx)².
                String sxx = "(" + n + "*" + sumX2 + "-" + sumX + "^2)";
                String sxy = "(" + n + "*" + sumXY + "-" + sumX + "*" + sumY + ")";
                String syy = "(" + n + "*" + sumY2 + "-" + sumY + "^2)";
                // The slope is sxy/sxx. For x={1,2,3} and y={2,4,6} with all frequencies 1:
                // sxx=42−36=6, sxy=84−72=12, so b=2, a=(12−2·6)/3=0, and r=12/Sqrt(6·24)=1.
                String b = "(" + sxy + "/" + sxx + ")";
                put(text, StatTokens.MEAN_Y_LABEL, StatTokens.MEAN_Y, "(" + sumY + "/" + n + ")");
                put(text, StatTokens.SUM_Y_SYMBOL, StatTokens.SUM_Y, sumY);
                put(text, StatTokens.SUM_XY_SYMBOL, StatTokens.SUM_XY, sumXY);
                put(text, StatTokens.A_COEFFICIENT_LABEL, StatTokens.A_COEFFICIENT, "(" + sumY + "-" + b + "*" + sumX + ")/" + n);
                put(text, StatTokens.B_COEFFICIENT_LABEL, StatTokens.B_COEFFICIENT, b);
                put(text, StatTokens.R_CORRELATION_LABEL, StatTokens.D_CORRELATION, sxy + "/Sqrt(" + sxx + "*" + syy + ")");
            } else {
                // Repeats each x by its frequency before quartiles and median. With x={1,2} and
                // f={2,1}, MapThread gives {{1,1},{2}} and Join flattens it to {1,1,2}.
                String list = "Apply(Join,MapThread(ConstantArray,{" + x + "," + f + "}))";
                put(text, StatTokens.Q1_LABEL, StatTokens.QUANTILE1, "Quartiles(" + list + ")[[1]]");
                put(text, StatTokens.MEDIAN_LABEL, StatTokens.MED, "Median(" + list + ")");
                put(text, StatTokens.Q3_LABEL, StatTokens.QUANTILE3, "Quartiles(" + list + ")[[3]]");
            }
        }
        // The whole text is replaced on each call.
        display.showStatistics(text);
    }

    /**
     * Works one statistic out, keeps it in its variable and adds "label = value" to the text; one
     * that can't be worked out (s with one item) shows as an error.
     */
    private static void put(StringBuilder text, String label, String key, String formula) {
        String shown;
        try {
            // The formula string is evaluated by the engine; its result stays exact where it can,
            // for example 9/4.
            IExpr value = MathEngine.getInstance().evaluate(formula);
            // The exact value is kept in the variable as tokens, whatever form the text shows.
            Variables.valueOf(key).set(Formatter.toTokens(value));
            // Non-integer numeric results are shown through N(), so a mean of 9/4 reads as 2.25
            // while its variable holds 9/4. Integers are shown as they are.
            shown = value.isNumericFunction() && !value.isInteger() ? Formatter.format(MathEngine.getInstance().evaluate("N(" + value + ")")) : Formatter.format(value);
        } catch (RuntimeException e) {
            // Clearing the variable ensures a failed statistic never keeps a value from earlier
            // data.
            Variables.valueOf(key).clear();
            shown = "Error";
        }
        text.append(label).append(" = ").append(shown).append('\n');
    }
}
