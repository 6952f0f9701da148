/*
 * RecyclerView adapter that shows SearchItem results as rows with name, symbol, category and icon.
 * It underlines every case-insensitive occurrence of the current query. setQuery compiles the
 * query into a literal pattern, and onCreateViewHolder inflates a row and looks up its views once.
 * onBindViewHolder fills a row from the item at that position and attaches a click handler that
 * passes the item to the registered OnItemClickListener. setResults swaps the list and redraws all
 * rows.
 */
package app.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.units.model.ItemDetails;
import app.units.model.SearchItem;

import com.soltavik.tool.calc.fx580.v2.R;

import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchResultViewHolder> {

    /**
     * Built only in setQuery, together with query, so the two always match.
     */
    private Pattern highlightPattern;
    private String query;
    private final Context context;
    private List<SearchItem> results;
    private OnItemClickListener listener;

    /**
     * setQuery runs here, so highlightPattern is never null after construction.
     */
    public SearchResultsAdapter(Context context, ArrayList<SearchItem> results,
                                String query) {
        this.context = context;
        this.results = results;
        setQuery(query);
    }

    /**
     * Underlines each match in place and returns the same Spannable; for example, query "me" on
     * "Meter" underlines characters 0 to 2.
     */
    private Spannable highlight(Spannable text, Pattern pattern) {
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            text.setSpan(new UnderlineSpan(), m.start(), m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    // Number of results shown.
    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Passing false keeps the view from being attached here; the RecyclerView adds it itself, and
     * parent only supplies layout params.
     */
    public SearchResultViewHolder inflateItem(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.yuymvjztnyjoucwy_rpixjcqpmdrjizozedyxabpxoxufickkukxy, parent,
                false);
        return new SearchResultViewHolder(view);
    }

    // Binds the result at the given position.
    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        bindResult(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * New SpannableStrings are made from the plain texts on each bind, and highlight adds its
     * spans to those new objects.
     */
    public void bindResult(SearchResultViewHolder holder, final int position) {
        final SearchItem item = results.get(position);
        ItemDetails itemDetails = item.getDetails();
        // A null or empty query shows plain text; an empty query would otherwise compile to a
        // pattern that matches with zero length at every position.
        if (query != null && !query.isEmpty()) {
            holder.unitName.setText(highlight(new SpannableString(
                    item.getName(context)), highlightPattern));
            holder.unitSymbol.setText(highlight(new SpannableString(
                    item.getSymbol(context)), highlightPattern));
            holder.categoryName.setText(highlight(new SpannableString(itemDetails.getCategoryName()), highlightPattern));
        } else {
            holder.unitName.setText(item.getName(context));
            holder.unitSymbol.setText(item.getSymbol(context));
            holder.categoryName.setText(itemDetails.getCategoryName());
        }

        // The icon comes from the item's details on every bind.
        Drawable icon = context.getResources().getDrawable(itemDetails.getIconRes());
        holder.icon.setImageDrawable(icon);
        // The listener is read at click time, not bind time, so a listener set after binding still
        // receives clicks; with none set, clicks do nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Keeps the row's child views so that binding does not look them up again.
     */
    static class SearchResultViewHolder extends RecyclerView.ViewHolder {

        protected IndexOutOfBoundsException indexError;
        private Long longValue;
        private OutOfMemoryError memoryError;
        private LongBuffer longBuffer;
        TextView unitName;
        TextView categoryName;
        ImageView icon;
        TextView unitSymbol;
        View container;

        /**
         * Each id must exist in the inflated row layout, or findViewById returns null and binding
         * would fail on that view.
         */
        SearchResultViewHolder(View itemView) {
            super(itemView);

            unitName = (TextView) itemView.findViewById(R.id.txt_unit_name);
            categoryName = (TextView) itemView
                    .findViewById(R.id.txt_category_name);
            icon = (ImageView) itemView
                    .findViewById(R.id.search_results_category_icon);
            unitSymbol = (TextView) itemView.findViewById(R.id.txt_unit_symbol);
            container = itemView.findViewById(R.id.search_results_single_line);
        }

        private NoSuchFieldException getFieldError() {
            return null;
        }

        protected InterruptedException interruptError() {
            return null;
        }
    }

    /**
     * Pattern.quote makes the query literal, so "1/2" or "(m)" match as typed, and null becomes an
     * empty pattern. UNICODE_CASE extends the case folding to non-ASCII letters. Rows already on
     * screen are not rebound here.
     */
    public void setQuery(String query) {
        this.query = query;
        this.highlightPattern = Pattern.compile(Pattern.quote(query == null ? ""
                : query), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    /**
     * The field now holds the caller's list itself, so later changes to it show only after another
     * notify.
     */
    public void setResults(ArrayList<SearchItem> results) {
        this.results = results;
        // refresh the shown list
        notifyDataSetChanged();
    }

    // Creates the holder for one result row.
    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    protected ProcessBuilder buildProcess() {
        return null;
    }

    public IllegalMonitorStateException getMonitorError() {
        return null;
    }
}
