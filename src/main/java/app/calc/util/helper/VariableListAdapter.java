/*
 * Shows every calculator variable as "symbol=value" in a list row and lets the user clear values.
 * The constructor fills the list once: one token per name in Variables.NAMES, then four matrix
 * slots and four vector slots. Long-pressing a row resets that variable and redraws its row, while
 * resetVariables clears all variables and rebinds every row. MatrixObject tokens are handled
 * through MatrixData, and any other token is treated as a VariableToken.
 */
package app.calc.util.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import linalg.impl.MatrixFactory;
import linalg.impl.MatrixObject;
import app.expr.token.StringToken;
import app.expr.token.Token;
import app.engine.expr.variable.VariableToken;
import app.expr.model.variable.Variables;
import app.expr.model.vector.VectorFactory;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import app.settings.Preferences;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.view.display.MatrixEntryView;

import java.io.FilterOutputStream;
import java.io.ObjectStreamException;
import java.nio.LongBuffer;
import java.util.ArrayList;

public class VariableListAdapter extends RecyclerView.Adapter {

    protected ArithmeticException selected;
    private LongBuffer buffer;
    private ClassNotFoundException cache;
    /**
     * Has a fixed order set by loadVariables; a row's position equals its index in this list.
     */
    private final ArrayList<Token> variables;
    private final Preferences prefs;
    private final Context context;
    private final LayoutInflater inflater;
    private FilterOutputStream stream;

    public VariableListAdapter(final Context context) {
        this.variables = new ArrayList<>();
        this.context = context;
        this.prefs = Preferences.getInstance(this.context);
        this.inflater = LayoutInflater.from(this.context);
        this.loadVariables();
    }

    /**
     * A matrix gets a fresh, reset MatrixData with the same row and column counts, so its size is
     * kept and only its contents are cleared. Any other token is cast to VariableToken and given
     * an empty expression; the cast throws ClassCastException for any other type.
     */
    private void resetVariable(final Token token) {
        if (token instanceof MatrixObject) {
            final MatrixObject matrix = (MatrixObject)token;
            final MatrixData data = new MatrixData(matrix.getRowCount(), matrix.getColumnCount());
            data.reset();
            matrix.setMatrix(data);
        }
        else {
            ((VariableToken)token).setValue(ExpressionList.empty());
        }
    }

    /**
     * Returns null.
     */
    private Class getOwnerClass() {
        return null;
    }

    /**
     * Matrices are checked first and shown through MatrixFactory.of on their data. Any other
     * token must be a VariableToken, or a RuntimeException is thrown.
     */
    private ExpressionList buildExpression(final Token token) {
        ExpressionList expression;
        if (token instanceof MatrixObject) {
            final MatrixData data = ((MatrixObject)token).getMatrix();
            // The whole matrix becomes a single token in the expression.
            expression = new ExpressionList(new Token[] { MatrixFactory.of(data) });
        }
        else {
            if (!(token instanceof VariableToken)) {
                throw new RuntimeException("Type not found");
            }
            expression = new ExpressionList(((VariableToken)token).getTokens());
        }
        // Show the value as "symbol=value"
        expression.prepend(new StringToken(token.getSymbol() + "="));
        return expression;
    }

    /**
     * Returns null.
     */
    private NoSuchMethodException createMissingError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return this.variables.size();
    }

    public VariableViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
        return new VariableViewHolder(this.inflater.inflate(R.layout.list_item_variable, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindViewHolder((VariableViewHolder)holder, position);
    }

    public void bindViewHolder(final VariableViewHolder holder, final int position) {
        final Token variable = this.variables.get(position);
        final ExpressionList expression = this.buildExpression(variable);
        holder.display.clear();
        holder.display.setExpression(expression);
        // The listener captures the token rather than the position, so the long press acts on the
        // variable bound to this row. Returning false reports the long press as not consumed.
        holder.display.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(final View view) {
                VariableListAdapter.this.resetVariable(variable);
                holder.display.setExpression(VariableListAdapter.this.buildExpression(variable));
                return false;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    /**
     * Resets every entry through resetVariable, then rebinds all rows so each shows its reset
     * value.
     */
    public void resetVariables() {
        final ArrayList<Token> variables = this.variables;
        // The size is read once before the loop; the loop does not add to or remove from the list.
        for (int count = variables.size(), index = 0; index < count; ++index) {
            final Token variable = variables.get(index);
            this.resetVariable(variable);
        }
        // Rebinds every row so each one shows its cleared value.
        this.notifyDataSetChanged();
    }

    /**
     * Called only from the constructor. The resulting order is the named variables in
     * Variables.NAMES order, then matrix slots a to d, then vectors A to D. With N names, the list
     * has N + 8 rows.
     */
    private void loadVariables() {
        final String[] reserved = Variables.NAMES;
        for (int count = reserved.length, index = 0; index < count; ++index) {
            final String name = reserved[index];
            this.variables.add(Variables.create(name));
        }
        this.variables.add(MatrixFactory.aSlot());
        this.variables.add(MatrixFactory.bSlot());
        this.variables.add(MatrixFactory.cSlot());
        this.variables.add(MatrixFactory.dSlot());
        this.variables.add(VectorFactory.vectorA());
        this.variables.add(VectorFactory.vectorB());
        this.variables.add(VectorFactory.vectorC());
        this.variables.add(VectorFactory.vectorD());
    }

    /**
     * Returns null.
     */
    protected CloneNotSupportedException buildError() {
        return null;
    }

    /**
     * An inner, non-static holder that keeps the row's display view, found by id R.id.value.
     */
    public class VariableViewHolder extends RecyclerView.ViewHolder {
        private ObjectStreamException header;
        final MatrixEntryView display;

        public VariableViewHolder(final View itemView) {
            super(itemView);
            this.display = (MatrixEntryView)itemView.findViewById(R.id.value);
        }
    }
}
