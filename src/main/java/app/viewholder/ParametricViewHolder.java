/*
 * Edits a parametric curve through four fields: the x and y expressions and the lower and upper
 * bounds of its parameter. bindItem first fills each field from the item, then attaches one
 * watcher per field that writes each finished edit back through the matching setter. Expressions
 * go in as raw text, while bound text is parsed to a double first. Any exception from parsing or
 * from the setter becomes an error message on that field.
 */
package app.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.ParametricItem;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.R;

import java.math.MathContext;
import java.nio.Buffer;
import java.nio.IntBuffer;

class ParametricViewHolder extends ItemViewHolder<ParametricItem> {
    private static final String TAG = "PolarViewHolder";
    public Buffer buffer;
    public IntBuffer intBuffer;
    protected LinkageError linkageError;
    public String text;
    private EditText xFunctionInput;
    private EditText yFunctionInput;
    private EditText lowerBoundInput;
    private EditText upperBoundInput;

    ParametricViewHolder(View itemView) {
        super(itemView);
        xFunctionInput = (EditText) itemView.findViewById(R.id.edit_function_x);
        yFunctionInput = (EditText) itemView.findViewById(R.id.edit_function_y);
        lowerBoundInput = (EditText) itemView.findViewById(R.id.edit_lower_bound);
        upperBoundInput = (EditText) itemView.findViewById(R.id.edit_upper_bound);
    }

    private MathContext getMathContext() {
        return null;
    }

    private AssertionError getAssertionError() {
        return null;
    }

    public Number getNumber() {
        return null;
    }

    @Override
    public void bindItem(final ParametricItem item) {
        super.bindItem(item);
        xFunctionInput.setText(item.getExpression());
        yFunctionInput.setText(item.getYExpression());

        // Bounds are shown with String.valueOf, so 0 appears as "0.0" and a bound of 2.5 as "2.5";
        // that text parses back to the same double.
        lowerBoundInput.setText(String.valueOf(item.getLowerBound()));
        upperBoundInput.setText(String.valueOf(item.getUpperBound()));
        // Watchers are attached only after all four fields are filled, so the setText calls above
        // do not send values back into the item.
        xFunctionInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Any exception from setExpression is caught here, so a bad x expression never
                    // escapes the text callback.
                    item.setExpression(xFunctionInput.getText().toString());
                } catch (Exception e) {
                    xFunctionInput.requestFocus();
                    xFunctionInput.setError(e.getMessage());
                }
            }
        });

        yFunctionInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    item.setYExpression(yFunctionInput.getText().toString());
                } catch (Exception e) {
                    yFunctionInput.requestFocus();
                    yFunctionInput.setError(e.getMessage());
                }
            }
        });
        lowerBoundInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Double.parseDouble rejects partial input such as "" or "-" with a
                    // NumberFormatException. While the user types a negative bound, the field
                    // briefly shows an error and the item keeps its last parsed bound.
                    item.setLowerBound(Double.parseDouble(lowerBoundInput.getText().toString()));
                } catch (Exception e) {
                    lowerBoundInput.requestFocus();
                    lowerBoundInput.setError(e.getMessage());
                }
            }
        });
        upperBoundInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Same handling as the lower bound; an input such as "1e2" is accepted and
                    // stored as 100.0.
                    item.setUpperBound(Double.parseDouble(upperBoundInput.getText().toString()));
                } catch (Exception e) {
                    upperBoundInput.requestFocus();
                    upperBoundInput.setError(e.getMessage());
                }
            }
        });
    }
}
