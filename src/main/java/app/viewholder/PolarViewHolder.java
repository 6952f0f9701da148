/*
 * Edits a polar function through its expression and the start and end values of its angle range.
 * bindItem fills the three fields from the item before adding watchers. Each watcher pushes the
 * new text into the item, parsing start and end as doubles first. Any exception thrown during that
 * step is shown as the field's error, and focus moves to that field.
 */
package app.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.PolarFunction;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.R;

class PolarViewHolder extends ItemViewHolder<PolarFunction> {
    private static final String TAG = "PolarViewHolder";
    protected ArithmeticException arithmeticError;
    private ArithmeticException pendingArithmeticError;
    private EditText functionInput;
    private EditText startInput;
    private EditText endInput;

    PolarViewHolder(View itemView) {
        super(itemView);
        functionInput = (EditText) itemView.findViewById(R.id.edit_function);
        startInput = (EditText) itemView.findViewById(R.id.edit_start_polar);
        endInput = (EditText) itemView.findViewById(R.id.edit_end_polar);
    }

    @Override
    public void bindItem(final PolarFunction item) {
        super.bindItem(item);
        functionInput.setText(item.getExpression());
        // String.valueOf renders the stored doubles, so a start of 0 shows as "0.0".
        startInput.setText(String.valueOf(item.getStart()));
        endInput.setText(String.valueOf(item.getEnd()));

        // Added after all setText calls so the fields' initial values are not written back through
        // these watchers.
        functionInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    item.setExpression(functionInput.getText().toString());
                } catch (Exception e) {
                    functionInput.requestFocus();
                    functionInput.setError(e.getMessage());
                }
            }
        });
        startInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Partial text such as "" or "-" fails to parse; the start keeps its last
                    // valid value and the field shows the error.
                    item.setStart(Double.parseDouble(startInput.getText().toString()));
                } catch (Exception e) {
                    startInput.requestFocus();
                    startInput.setError(e.getMessage());
                }
            }
        });
        endInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Same rule as start: only text that parses as a double, such as "6.28",
                    // reaches setEnd.
                    item.setEnd(Double.parseDouble(endInput.getText().toString()));
                } catch (Exception e) {
                    endInput.requestFocus();
                    endInput.setError(e.getMessage());
                }
            }
        });
    }
}
