/*
 * Backs a RecyclerView of calculation results. Rows are appended one at a time or cleared all
 * together. Each bound row shows the item's resolved title and its result, turned into expression
 * text with the current preferences.
 */
package app.scan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.results.CalculateResult;
import app.settings.Preferences;
import app.text.ExpressionText;

import com.soltavik.tool.calc.fx580.v2.R;

import java.util.ArrayList;

/**
 * The result rows of the scan screen: a title and the result under it.
 */
public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Rows keep insertion order: position n binds items.get(n).
     */
    private final ArrayList<CalculateResult> items = new ArrayList<>();

    public ResultAdapter(Context context) {
        this.context = context;
    }

    public void addItem(CalculateResult item) {
        items.add(item);
        // The new item's index is size - 1, so the third item added is announced at position 2.
        // The list then inserts that one row instead of redrawing every row.
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        items.clear();
        // Every row is gone, so a full change notice is sent.
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_result, parent, false);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract. The row's
        // text views are looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Preferences are read on every bind, so a settings change shows in a row as soon as that
        // row is bound again.
        CalculateResult item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_title)).setText(item.resolveTitle(context));
        ((TextView) holder.itemView.findViewById(R.id.txt_result))
                .setText(ExpressionText.toText(item.getResult().toExpression(Preferences.getInstance(context)), null));
    }
}
