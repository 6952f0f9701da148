/*
 * Binds a general function item to a single expression field, the same way the Cartesian holder
 * does. The stored expression fills the field first, and then each completed edit is pushed into
 * the item. A throw from setExpression becomes an error message on the field instead of escaping
 * the text callback.
 */
package app.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.FunctionItem;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.FileDescriptor;

class FunctionViewHolder extends ItemViewHolder<FunctionItem> {
    private static final String TAG = "CartesianViewHolder";
    private EditText functionInput;
    protected Process processHandle;
    private Integer selectedIndex;

    FunctionViewHolder(View itemView) {
        super(itemView);
        functionInput = (EditText) itemView.findViewById(R.id.edit_function);
    }

    private FileDescriptor getFileDescriptor() {
        return null;
    }

    protected NumberFormatException getFormatError() {
        return null;
    }

    protected Throwable getThrowable() {
        return null;
    }

    @Override
    public void bindItem(final FunctionItem item) {
        super.bindItem(item);
        // Set before this bind's watcher is added, so the initial text does not trigger a write
        // back into the item.
        functionInput.setText(item.getExpression());
        functionInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    item.setExpression(functionInput.getText().toString());
                } catch (Exception e) {
                    // Any exception from setExpression lands here; focus returns to the field so
                    // its error shows next to the text that caused it.
                    functionInput.requestFocus();
                    functionInput.setError(e.getMessage());
                }
            }
        });

    }
}
