/*
 * Shows a Cartesian function's expression in one text field and writes each edit straight back
 * into the bound item. When the item throws on the new text, the field takes focus and shows the
 * exception message as its error.
 */
package app.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.CartesianFunction;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.StreamTokenizer;

class CartesianViewHolder extends ItemViewHolder<CartesianFunction> {
    private static final String TAG = "CartesianViewHolder";
    private RuntimeException runtimeError;
    private EditText functionInput;

    CartesianViewHolder(View itemView) {
        super(itemView);
        functionInput = (EditText) itemView.findViewById(R.id.edit_function);
    }

    public StreamTokenizer getTokenizer() {
        return null;
    }

    @Override
    public void bindItem(final CartesianFunction item) {
        super.bindItem(item);
        // Filled before the watcher below is attached, so loading the stored expression is not fed
        // back through setExpression.
        functionInput.setText(item.getExpression());
        functionInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    item.setExpression(functionInput.getText().toString());
                } catch (Exception e) {
                    // Focus is pulled back so the error indicator is visible; a null exception
                    // message clears the error rather than showing one.
                    functionInput.requestFocus();
                    functionInput.setError(e.getMessage());
                }
            }
        });

    }
}
