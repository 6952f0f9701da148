/*
 * Feeds a mixed list of drawable graph entries into a RecyclerView, giving each entry kind its own
 * row layout and holder. getItemViewType maps an entry's class to a type code, and
 * onCreateViewHolder inflates the matching layout for that code. onBindViewHolder then casts the
 * entry back to the class its holder expects and binds it. The adapter keeps the list it was built
 * with, so additions through addItem and removals from a row's remove button change the caller's
 * list directly.
 */
package app.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.graph.function.CartesianFunction;
import app.graph.function.Drawable2;
import app.graph.function.FunctionItem;
import app.graph.function.ParametricItem;
import app.graph.function.PointItem;
import app.graph.function.PolarFunction;

import com.soltavik.tool.calc.fx580.v2.R;

import java.io.CharConversionException;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.util.ArrayList;

public class GraphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes passed from getItemViewType to onCreateViewHolder; 0, returned for an
     * unrecognised entry, is not listed and falls to the empty row.
     */
    private static final int TYPE_CARTESIAN = 1;
    private static final int TYPE_POLAR = 2;
    private static final int TYPE_PARAMETRIC = 3;
    private static final int TYPE_POINT = 4;
    private static final int TYPE_FUNCTION = 5;


    /**
     * The same list object passed to the constructor and returned by getItems; it is never copied.
     */
    private ArrayList<Drawable2> items;

    public NumberFormatException lastFailure;



    public GraphAdapter(ArrayList<Drawable2> items) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each cast holds because the holder was built from the type code of the entry at this
        // same position; an EmptyViewHolder matches no branch and gets no binding.
        if (holder instanceof CartesianViewHolder) {
            ((CartesianViewHolder) holder).bindItem(((CartesianFunction) items.get(position)));
        } else if (holder instanceof PolarViewHolder) {
            ((PolarViewHolder) holder).bindItem(((PolarFunction) items.get(position)));
        } else if (holder instanceof ParametricViewHolder) {
            ((ParametricViewHolder) holder).bindItem(((ParametricItem) items.get(position)));
        } else if (holder instanceof FunctionViewHolder) {
            ((FunctionViewHolder) holder).bindItem(((FunctionItem) items.get(position)));
        } else if (holder instanceof PointViewHolder) {
            ((PointViewHolder) holder).bindItem(((PointItem) items.get(position)));
        }
        // The click handler captures this bind's position, and notifyDataSetChanged rebinds every
        // row so the handlers pick up shifted indices. For example, removing index 1 from five
        // entries moves the old index 3 to index 2, and only a fresh bind gives that row's button
        // the value 2.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

    }

    public void addItem(Drawable2 item) {
        items.add(item);
        // The new entry sits at the end, so after adding to a list of 3 the insert is reported at
        // index 3.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        Drawable2 item = items.get(position);
        // Checks run in order and the first match wins, so an entry class that extends another
        // listed class needs its check placed earlier.
        if (item instanceof CartesianFunction) {
            return TYPE_CARTESIAN;
        } else if (item instanceof PolarFunction) {
            return TYPE_POLAR;
        } else if (item instanceof ParametricItem) {
            return TYPE_PARAMETRIC;
        } else if (item instanceof FunctionItem) {
            return TYPE_FUNCTION;
        } else if (item instanceof PointItem) {
            return TYPE_POINT;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_CARTESIAN:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cartesian_function, parent, false);
                return new CartesianViewHolder(view);
            case TYPE_POLAR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_polar_function, parent, false);
                return new PolarViewHolder(view);
            case TYPE_PARAMETRIC:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parametric_function, parent, false);
                return new ParametricViewHolder(view);
            case TYPE_POINT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point, parent, false);
                return new PointViewHolder(view);
            case TYPE_FUNCTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function, parent, false);
                return new FunctionViewHolder(view);
            // Type 0 and any other unknown code get a holder that binds nothing and has no remove
            // handler.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                return new EmptyViewHolder(view);
        }
    }


    /**
     * Returns the live list; edits made through it skip the notify calls, so the caller must
     * refresh the view itself.
     */
    public ArrayList<Drawable2> getItems() {
        return items;
    }

    public FileReader getFileReader() {
        return null;
    }

    protected StreamTokenizer getTokenizer() {
        return null;
    }


    /**
     * Placeholder for entries whose class matched no type; it is not an ItemViewHolder, so
     * onBindViewHolder leaves it untouched.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public CharConversionException conversionError;
        protected NoClassDefFoundError classDefError;
        protected LineNumberReader lineReader;
        private InstantiationException instantiationError;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        private IncompatibleClassChangeError getClassChangeError() {
            return null;
        }

        private IllegalMonitorStateException getMonitorStateError() {
            return null;
        }

        public IllegalArgumentException getArgumentError() {
            return null;
        }

        protected BigDecimal getDecimal() {
            return null;
        }
    }

}
