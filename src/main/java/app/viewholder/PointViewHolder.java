/*
 * Edits a plotted point through two numeric fields for its x and y coordinates. Each field is
 * filled with the item's current value, and then a watcher parses each edit to a double and stores
 * it. Text that fails to parse leaves the coordinate unchanged, and any exception is shown as the
 * field's error.
 */
package app.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.function.PointItem;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.FileNotFoundException;

class PointViewHolder extends ItemViewHolder<PointItem> {
    private static final String TAG = "PointViewHolder";
    protected FileNotFoundException fileNotFound;
    public Byte byteValue;
    private Double doubleValue;
    private IndexOutOfBoundsException indexError;
    private EditText xInput;
    private EditText yInput;

    PointViewHolder(View itemView) {
        super(itemView);
        xInput = (EditText) itemView.findViewById(R.id.edit_x);
        yInput = (EditText) itemView.findViewById(R.id.edit_y);
    }

    @Override
    public void bindItem(final PointItem item) {
        super.bindItem(item);
        // Filled before the watchers exist, so showing a value like "-1.5" does not store it
        // again.
        xInput.setText(String.valueOf(item.getX()));
        yInput.setText(String.valueOf(item.getY()));
        xInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Clearing the field gives "", which parseDouble rejects, so x stays at its
                    // last valid value until a number is typed.
                    item.setX(Double.parseDouble(xInput.getText().toString()));
                } catch (Exception e) {
                    xInput.requestFocus();
                    xInput.setError(e.getMessage());
                }
            }
        });
        yInput.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.enabled)
                    DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Mirrors the x handler for the y coordinate.
                    item.setY(Double.parseDouble(yInput.getText().toString()));
                } catch (Exception e) {
                    yInput.requestFocus();
                    yInput.setError(e.getMessage());
                }
            }
        });
    }
}
