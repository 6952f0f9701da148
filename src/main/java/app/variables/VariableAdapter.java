/*
 * Feeds a list of name and value pairs to a RecyclerView, giving each entry one row with two text
 * views. onCreateViewHolder inflates a row and caches its views in a holder, and onBindViewHolder
 * fills that holder from the list entry at the given position. The adapter reads the list it was
 * given directly, so changes to that list must be reported through the adapter's notify methods.
 */
package app.variables;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.variables.model.Variable;

import com.soltavik.tool.calc.fx580.v2.R;

import java.util.List;

public class VariableAdapter extends RecyclerView.Adapter<VariableAdapter.VariableViewHolder> {
    private final Context context;
    /**
     * Keeps the caller's list by reference, without a copy, so the item count and bound rows
     * follow later changes to it.
     */
    private final List<Variable> variables;

    /**
     * Package-private, so only code in app.variables can construct this adapter.
     */
    VariableAdapter(Context context, List<Variable> variables) {
        this.context = context;
        this.variables = variables;
    }

    @Override
    public int getItemCount() {
        return variables.size();
    }

    @Override
    public VariableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passes the parent so the row gets its layout parameters, but does not attach the row
        // (false), because RecyclerView attaches rows itself.
        View view = layoutInflater.inflate(R.layout.wjyavqdgkcuhitpedhthclnbaq_ebuaggnrccxnsxuoebhir__uil, parent, false);
        return new VariableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VariableViewHolder holder, int position) {
        // The position comes from the RecyclerView and lies in the range 0 to getItemCount() - 1.
        Variable variable = variables.get(position);
        holder.nameView.setText(variable.getName());
        holder.valueView.setText(variable.getValue());
    }

    /**
     * Looks up the two text views once per row view, so rebinding a recycled row only sets text.
     */
    static class VariableViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView valueView;

        public VariableViewHolder(View itemView) {
            super(itemView);
            // The casts assume the row layout declares txt_name and txt_value as TextViews.
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            valueView = (TextView) itemView.findViewById(R.id.txt_value);
        }

        protected NoSuchFieldException createFieldException() {
            return null;
        }
    }
}
