/*
 * Lists calculator functions that have a help document under help/functions/ in the assets, sorted
 * by name. Tapping a name sends an expression holding that one function token back through the
 * CalculationTask callback and closes the dialog. Long-pressing a name renders its XML help with
 * DocumentRenderer on page 1 of a ViewFlipper, and the back button returns to the list on page 0.
 * The list and the callback arrive as plain fields through newInstance, so a recreated fragment
 * has no list and dismisses itself.
 */
package app.calc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.dialog.base.BaseDialogFragment;
import app.expr.engine.result.ExpressionResult;
import app.calc.task.CalculationTask;
import app.expr.model.function.FunctionTokens;
import app.expr.token.Token;
import app.help.render.DocumentRenderer;
import app.data.model.ExpressionList;

import com.soltavik.common.utils.StreamUtils;
import com.soltavik.common.utils.ToastUtils;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.CharArrayReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.SequenceInputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class FunctionsDialog extends BaseDialogFragment {
    /**
     * Holds bare function names with no folder or extension. onViewCreated sorts this list in
     * place, so the caller's list object is reordered as well.
     */
    private List<String> documents;
    /**
     * Receives the chosen function. It may be null, in which case a tap only closes the dialog.
     */
    private CalculationTask.Callback listener;
    private ViewFlipper flipper;
    private ViewGroup contentContainer;
    public IllegalArgumentException emptyView;
    private View backButton;
    private RecyclerView recyclerView;
    protected NumberFormatException errorView;

    /**
     * Both values are stored in fields, not in the arguments bundle, so they are lost if the
     * system recreates the fragment.
     */
    public static FunctionsDialog newInstance(final List<String> documents, final CalculationTask.Callback listener) {
        final FunctionsDialog functionsDialog = new FunctionsDialog();
        functionsDialog.documents = documents;
        functionsDialog.listener = listener;
        return functionsDialog;
    }

    /**
     * Returns null.
     */
    protected LineNumberReader createReader() {
        return null;
    }

    /**
     * Returns null.
     */
    private Thread getLoadThread() {
        return null;
    }

    /**
     * Checks that the asset exists first, so a missing file only shows a toast and leaves the list
     * in view. Otherwise it flips to the document page before reading. If reading or parsing then
     * fails, the stack trace is printed and the page keeps whatever it showed before.
     */
    private void showDocument(final String path) {
        if (!assetExists(this.getContext(), path)) {
            ToastUtils.show(this.getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
            return;
        }
        this.flipper.setDisplayedChild(1);
        try {
            final String content = StreamUtils.readAll(this.getContext().getAssets().open(path));
            final LinearLayout layout = new DocumentRenderer(this.getContext()).render(content);
            this.contentContainer.removeAllViews();
            this.contentContainer.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Scrolls to the top so a newly opened document does not start at the previous
            // document's scroll offset.
            this.contentContainer.scrollTo(0, 0);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (SAXException e) {
            e.printStackTrace();
        }
        catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null.
     */
    public FilterInputStream createInputStream() {
        return null;
    }

    /**
     * Tests for an asset by opening it; try-with-resources closes the stream again. Any
     * IOException counts as the asset being missing. The adapter calls this once per name at
     * construction and again on every bind.
     */
    private static boolean assetExists(final Context context, final String path) {
        try (InputStream ignored = context.getAssets().open(path)) {
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no list, for example after recreation, the dialog closes and none of the views
        // below are wired up.
        if (this.documents == null) {
            this.dismissAllowingStateLoss();
        }
        else {
            // Uses plain String.compareTo, so the order is case-sensitive and uppercase sorts
            // first: "Zeta" comes before "abs".
            Collections.sort(this.documents, new Comparator<String>() {
                @Override
                public int compare(final String first, final String second) {
                    return first.compareTo(second);
                }
            });
            this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            // The adapter filters the list it is given but keeps its sorted order.
            final FunctionListAdapter adapter = new FunctionListAdapter(this.getContext(), this.documents);
            this.recyclerView.setAdapter(adapter);
            adapter.setOnFunctionClickListener(new FunctionListAdapter.OnFunctionClickListener() {
                @Override
                public void onFunctionClick(final String name) {
                    if (FunctionsDialog.this.listener != null) {
                        // The result is an expression made of exactly one token, built from the
                        // tapped function name.
                        FunctionsDialog.this.listener.onResult(new ExpressionResult(new ExpressionList(new Token[] { FunctionTokens.fromName(name) })));
                    }
                    // The dialog closes whether or not a listener was set.
                    FunctionsDialog.this.dismiss();
                }
                
                @Override
                public void onFunctionLongClick(final String path) {
                    FunctionsDialog.this.showDocument(path);
                }
            });
            ((TextView)view.findViewById(R.id.txt_title)).setText(R.string.title_dialog_functions);
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(final View button) {
                    FunctionsDialog.this.dismiss();
                }
            });
            // showDocument depends on contentContainer and flipper, which are assigned only here.
            this.contentContainer = (ViewGroup)view.findViewById(R.id.scroll_view);
            this.backButton = view.findViewById(R.id.btn_back);
            this.flipper = (ViewFlipper)view.findViewById(R.id.view_flipper);
            this.backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View button) {
                    FunctionsDialog.this.flipper.setDisplayedChild(0);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_functions;
    }

    /**
     * Shows only the function names whose help asset exists. Taps and long presses are forwarded
     * to an optional OnFunctionClickListener.
     */
    public static class FunctionListAdapter extends RecyclerView.Adapter {
        private final List<String> functions;
        private final Context context;
        private final LayoutInflater inflater;
        private OnFunctionClickListener clickListener;
        /**
         * The asset path for a name is BASE_PATH + name + ".xml", for example "sin" becomes
         * "help/functions/sin.xml".
         */
        private static final String BASE_PATH = "help/functions/";

        FunctionListAdapter(final Context context, final List<String> functions) {
            this.context = context;
            // Filtering happens once, here, so getItemCount counts only names whose document
            // existed at construction. filterExisting uses context, so context must be assigned
            // first.
            this.functions = this.filterExisting(functions);
            this.inflater = LayoutInflater.from(this.context);
        }

        /**
         * Keeps the input order and any duplicates; it drops only the names whose asset cannot be
         * opened.
         */
        private List<String> filterExisting(final List<String> names) {
            final ArrayList<String> existing = new ArrayList<>();
            for (final String name : names) {
                final String path = BASE_PATH + name + ".xml";
                if (FunctionsDialog.assetExists(this.context, path)) {
                    existing.add(name);
                }
            }
            return existing;
        }

        private CharArrayReader createCharReader() {
            return null;
        }

        @Override
        public int getItemCount() {
            return this.functions.size();
        }

        public FunctionViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
            final View itemView = this.inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            this.bindViewHolder((FunctionViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return this.inflateViewHolder(parent, viewType);
        }

        public void setOnFunctionClickListener(final OnFunctionClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void bindViewHolder(final FunctionViewHolder holder, final int position) {
            // The name is used three ways: as the tap payload, as the base of the asset path, and
            // as the source of the displayed label.
            final String name = this.functions.get(position);
            final String path = FunctionListAdapter.BASE_PATH + name + ".xml";
            // Split the camel-case name into words for display
            final StringBuilder label = new StringBuilder();
            // Inserts a space before an uppercase letter that is followed by a lowercase letter,
            // except at index 0. For example, "arcSinH" becomes "arc SinH": a space goes before
            // 'S' because 'i' follows it, but none before the final 'H' because nothing follows
            // it.
            for (int index = 0; index < name.length(); ++index) {
                if (Character.isUpperCase(name.charAt(index)) && index + 1 < name.length() && Character.isLowerCase(name.charAt(index + 1)) && index != 0) {
                    label.append(" ");
                }
                label.append(name.charAt(index));
            }
            holder.nameView.setText(label);
            // A row whose document cannot be opened at bind time is disabled and drawn in its
            // pressed state.
            if (!FunctionsDialog.assetExists(this.context, path)) {
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
            }
            else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);
                // The listeners go on the name view, not the whole row. A tap passes the bare
                // name, and a long press passes the full asset path.
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        if (FunctionListAdapter.this.clickListener != null) {
                            FunctionListAdapter.this.clickListener.onFunctionClick(name);
                        }
                    }
                });
                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(final View view) {
                        if (FunctionListAdapter.this.clickListener != null) {
                            FunctionListAdapter.this.clickListener.onFunctionLongClick(path);
                        }
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }
        }

        /**
         * Returns null.
         */
        protected SequenceInputStream createStream() {
            return null;
        }

        /**
         * Returns null.
         */
        public InternalError createError() {
            return null;
        }

        /**
         * onFunctionClick receives the bare function name, and onFunctionLongClick receives the
         * full asset path of its help document.
         */
        public interface OnFunctionClickListener {
            void onFunctionClick(String name);

            void onFunctionLongClick(String path);
        }

        /**
         * Holds the name view for one row; the adapter attaches the click listeners to it.
         */
        static class FunctionViewHolder extends RecyclerView.ViewHolder
        {
            final TextView nameView;
            private ProcessBuilder builder;
            protected ByteOrder orientation;

            public FunctionViewHolder(final View itemView) {
                super(itemView);
                this.nameView = (TextView)itemView.findViewById(R.id.txt_name);
            }

            /**
             * Returns null.
             */
            private NoSuchFieldException getFieldError() {
                return null;
            }

            /**
             * Returns null.
             */
            protected SecurityException createSecurityError() {
                return null;
            }

            /**
             * Returns null.
             */
            public ThreadLocal createThreadLocal() {
                return null;
            }
        }
    }
}
