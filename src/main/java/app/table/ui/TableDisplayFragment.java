/*
 * Shows TABLE mode on top of ComputeDisplayFragment. onViewCreated adds a prompt TextView at the
 * top of the display container and a monospaced table TextView at its end. The fragment keeps the
 * TableInput the presenter reads, storing each step's input and result by step index, and a busy
 * flag that showProgress sets and hideProgress clears. showResult writes the tab-separated table
 * and turns the cursor off; prepareInput clears the table and turns the cursor back on, while
 * updateState sets the cursor as asked and clears the table unless a result is shown.
 */
package app.table.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calc.display.fragment.ComputeDisplayFragment;
import app.core.format.Formatter;
import app.data.model.ExpressionList;
import app.engine.functions.result.EvalResult;
import app.table.TableContract;
import app.table.model.TableInput;
import app.table.model.TableResult;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * TABLE display: the prompt of the current step above the input line, the table below it.
 */
public class TableDisplayFragment extends ComputeDisplayFragment implements TableContract.View {
    public static final String TAG = "TableDisplayFragment";
    /**
     * The same TableInput is filled by saveStepResult and read by the presenter through
     * getTableInput.
     */
    private final TableInput tableInput = new TableInput();
    private TextView promptView;
    private TextView tableView;
    private boolean busy;

    public static TableDisplayFragment newInstance() {
        TableDisplayFragment fragment = new TableDisplayFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.container_display);
        promptView = new TextView(getContext());
        promptView.setId(R.id.txt_table_prompt);
        // Index 0 puts the prompt before the views the container already holds.
        container.addView(promptView, 0);
        tableView = new TextView(getContext());
        tableView.setId(R.id.txt_table_result);
        // A monospace face gives every character the same width, so the rows' digits take equal
        // space.
        tableView.setTypeface(android.graphics.Typeface.MONOSPACE);
        container.addView(tableView);
    }

    @Override
    protected String getExpressionKey() {
        return "table_display_expression.class";
    }

    @Override
    protected String getResultKey() {
        return "table_display_result.class";
    }

    @Override
    public void setPrompt(ExpressionList prompt) {
        // Before onViewCreated promptView is null, and a prompt given then is dropped rather than
        // kept.
        if (promptView != null) promptView.setText(Formatter.toText(prompt));
    }

    @Override
    public void prepareInput() {
        // This needs tableView, which only exists after onViewCreated.
        tableView.setText("");
        setCursorEnable(true);
    }

    @Override
    public TableInput getTableInput() {
        return tableInput;
    }

    @Override
    public void setCursorPosition(int index) {
        setCursorIndex(index);
    }

    @Override
    public void updateDisplay() {
        refreshDisplay();
    }

    @Override
    public void setStep(int step) {
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    @Override
    public void showProgress() {
        busy = true;
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        busy = false;
        super.hideProgress();
    }

    /**
     * One line a row: x, f(x) and, when it was asked for, g(x).
     */
    @Override
    public void showResult(TableResult result) {
        // The g(x) header uses the same emptiness test as each row, so header and rows always
        // agree. For example, three rows with g off give "x\tf(x)" followed by three two-column
        // lines.
        StringBuilder text = new StringBuilder("x\tf(x)").append(result.getGx().isEmpty() ? "" : "\tg(x)");
        // The row count comes from the x list; the presenter builds one f (and g) entry per x.
        for (int i = 0; i < result.getX().size(); i++) {
            text.append('\n').append(cell(result.getX().get(i))).append('\t').append(cell(result.getFx().get(i)));
            if (!result.getGx().isEmpty()) text.append('\t').append(cell(result.getGx().get(i)));
        }
        tableView.setText(text);
        // While the table is shown, the input line has no cursor.
        setCursorEnable(false);
    }

    private static String cell(EvalResult result) {
        return Formatter.toText(result.getValue());
    }

    @Override
    public void saveStepResult(int step, ExpressionList input, ExpressionList result) {
        tableInput.putSlot(step, input, result);
    }

    @Override
    public void updateState(boolean cursorEnabled, boolean resultShown) {
        setCursorEnable(cursorEnabled);
        // The table text is cleared only when no result is to be shown; a shown table is kept.
        if (!resultShown) tableView.setText("");
    }
}
