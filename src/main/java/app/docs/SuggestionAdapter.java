/*
 * Suggestion-list adapter that narrows a string list by prefix and reports taps on each row's info
 * icon. The constructor passes items to ArrayAdapter, which uses that same list as its backing
 * store, and keeps a separate copy in allItems. The filter always searches allItems.
 * publishResults then empties and refills the backing list through clear and addAll, so items,
 * getCount and getView see the filtered rows. The caller's original list is mutated by filtering.
 */
package app.docs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.v2.R;

import java.io.CharArrayWriter;
import java.io.ObjectStreamException;
import java.util.ArrayList;

/**
 * Adapter for suggestionView.
 */
public class SuggestionAdapter extends ArrayAdapter<String> {
    /**
     * performFiltering runs on a Filter worker thread and fills a new suggestions list each pass,
     * so a list being published is never changed by the next pass.
     */
    private Filter filter = new Filter() {
        @Override public CharSequence convertResultToString(Object resultValue) {
            return super.convertResultToString(resultValue);
        }

        // Prefix match, case-insensitive: constraint "si" keeps "Sin" and "sinh" but not "asin". A
        // null constraint leaves values null and count 0.
        @Override protected FilterResults performFiltering(CharSequence constraint) {
            suggestions = new ArrayList<>();
            FilterResults results = new FilterResults();
            if (constraint != null) {
                for (String string : allItems) {
                    if (string.toLowerCase().startsWith(constraint.toString().toLowerCase()))
                        suggestions.add(string);
                }
                results.values = suggestions;
                results.count = suggestions.size();
            }
            return results;
        }

        @Override protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> filteredList = (ArrayList<String>) results.values;
            // Clears first, so a null result, such as from a null constraint, leaves the list
            // empty.
            clear();
            if (filteredList != null) addAll(filteredList);
            notifyDataSetChanged();
        }
    };
    private final Context context;
    private ArrayList<String> allItems;
    private ArrayList<String> items;
    private ArrayList<String> suggestions = new ArrayList<>();
    private LayoutInflater inflater;
    private OnSuggestionClickListener listener;

    public SuggestionAdapter(Context context, int resource, ArrayList<String> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        // A copy is kept so later filtering, which shrinks items, can still search the full set.
        this.allItems = new ArrayList<>(items);
        this.inflater = LayoutInflater.from(context);
    }

    private CharArrayWriter createWriter() {
        return null;
    }

    public UnsatisfiedLinkError createError() {
        return null;
    }

    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    protected ObjectStreamException createStreamError() {
        return null;
    }

    /**
     * Reads the field list, which is the same list ArrayAdapter filters, so the count follows each
     * filter pass.
     */
    public int getCount() {
        return items.size();
    }

    @Override public Filter getFilter() {
        return filter;
    }

    /**
     * Recycled rows are reused. The click listener is reattached on every call, so it always reads
     * the row's current position.
     */
    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_suggest, parent, false);
        }
        TextView nameTV = convertView.findViewById(R.id.txt_name);
        nameTV.setText(items.get(position));
        convertView.findViewById(R.id.img_info).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) listener.onSuggestionClick(items.get(position));
            }
        });
        return convertView;
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String data);

    }
}
