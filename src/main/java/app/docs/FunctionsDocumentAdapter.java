/*
 * RecyclerView adapter that lists .md asset file names as readable titles, filters them by a
 * query, and reports taps to a listener. The constructor scans every folder once into items, then
 * copies the result into allItems. filter rebuilds items from allItems, and binding and section
 * names read only items. A tap hands the listener every folder together with the bare file name,
 * leaving it to find which folder holds the file. getSectionName supplies the first letter of each
 * name for the fast-scroll bubble.
 */
package app.docs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.text.HtmlUtil;

import com.soltavik.tool.calc.fx580.v2.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.MathContext;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;

public class FunctionsDocumentAdapter extends RecyclerView.Adapter
        implements FastScrollRecyclerView.SectionedAdapter {

    private static final String TAG = "FunctionsDocumentAdapter";
    private static final String MARKDOWN_EXTENSION = ".md";

    /**
     * Kept as given, with any trailing slash, because the listener joins these strings directly
     * with a file name.
     */
    private String[] assetPaths;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Currently shown subset. filter replaces its contents while allItems keeps the full scan
     * result.
     */
    private ArrayList<String> items = new ArrayList<>();
    private ArrayList<String> allItems = new ArrayList<>();
    private OnDocumentSelectedListener listener;
    private PrintWriter writer;
    public LongBuffer buffer;

    FunctionsDocumentAdapter(Context context, String[] assetPaths) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.assetPaths = assetPaths;
        loadDocuments();
    }

    /**
     * A trailing slash is dropped before listing, so "docs/" is listed as "docs". A folder that
     * fails to list is logged and skipped. A name present in two folders is added twice. Only
     * names ending in lowercase ".md" are kept.
     */
    private void loadDocuments() {
        for (String assetPath : assetPaths) {
            try {
                if (assetPath.endsWith("/")) {
                    assetPath = assetPath.substring(0, assetPath.length() - 1);
                }
                String[] files = context.getAssets().list(assetPath);
                for (String file : files) {
                    if (file.endsWith(MARKDOWN_EXTENSION)) {
                        items.add(file);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // allItems is filled only after every folder is scanned, so it starts equal to items.
        allItems.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_document, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindViewHolder(itemViewHolder, position);
    }

    public void setListener(OnDocumentSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the title by stripping ".md", turning hyphens into spaces, then passing the result
     * through HtmlUtil.normalize and HtmlUtil.format. For example, "log-base.md" becomes "log
     * base" before the HtmlUtil steps. The click listener captures the raw file name, not the
     * title.
     */
    public void bindViewHolder(ItemViewHolder h, int pos) {
        final String path = items.get(pos);
        if (!path.toLowerCase().endsWith(MARKDOWN_EXTENSION)) return;
        String name = path.substring(0, path.length() - MARKDOWN_EXTENSION.length());
        name = name.replace("-", " ");
        name = HtmlUtil.normalize(name);
        name = HtmlUtil.format(name);
        h.nameView.setText(name);
        h.nameView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (FunctionsDocumentAdapter.this.listener != null) {
                    // Sends all folders because the adapter does not record which folder each name
                    // came from.
                    FunctionsDocumentAdapter.this.listener.onDocumentSelected(assetPaths, path);
                }
            }
        });
    }

    /**
     * The match is case-insensitive and strips spaces from the item name but not from the query.
     * For example, query "Base" matches "log-base.md", and an empty query matches everything. A
     * null query throws at toLowerCase.
     */
    public void filter(String query) {
        items.clear();
        notifyDataSetChanged();
        for (String path : allItems) {
            if (path.toLowerCase().replace(" ", "").contains(query.toLowerCase())) {
                items.add(path);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public Thread getThread() {
        return null;
    }

    protected ByteArrayOutputStream createOutputStream() {
        return null;
    }

    @Override
    public String getSectionName(int pos) {
        // The first character of the file name is safe to take, since every listed name ends in
        // ".md" and so is never empty.
        String path = items.get(pos);
        return path.substring(0, 1);
    }

    public MathContext getMathContext() {
        return null;
    }

    /**
     * Row holder that keeps the txt_name TextView for binding.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        public Runtime extra;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
        }

        private FloatBuffer createFloatBuffer() {
            return null;
        }

        protected Math createMath() {
            return null;
        }

        public LinkageError getError() {
            return null;
        }
    }

    /**
     * Callback through which the adapter hands a tapped file name and every folder to its owner.
     */
    public interface OnDocumentSelectedListener {

        void onDocumentSelected(String[] assetPaths, String fileName);
    }
}
