/*
 * Lets the user choose how numbers are shown, as one of five DisplayMode values, and for modes
 * with precision how many digits to use. The dialog reads a NumberToken from its arguments and
 * gives it to DecimalFormatAdapter, which renders a live preview of that number in every mode
 * through NumberFormatter. Row taps and seek bar moves write straight into the shared Preferences,
 * so a choice takes effect with no confirm step. The close button only dismisses the dialog.
 */
package app.calc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import app.dialog.base.BaseDialogFragment;
import app.engine.functions.format.DisplayMode;
import app.expr.engine.format.NumberFormatter;
import app.expr.tokens.NumberToken;
import app.data.model.ExpressionList;
import app.settings.Preferences;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.view.display.MatrixEntryView;

import java.io.BufferedInputStream;
import java.io.Writer;

public class DecimalFormatDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "DecimalFormatDialog";
    /**
     * Bundle key under which newInstance stores the number to preview.
     */
    private static final String EXTRA_NUMBER = "extra_number";

    /**
     * The number travels in the arguments bundle as a Serializable, so it survives fragment
     * recreation. onViewCreated reads it back under the same key.
     */
    public static DecimalFormatDialog newInstance(final NumberToken number) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_NUMBER, number);
        final DecimalFormatDialog dialog = new DecimalFormatDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        final NumberToken number = (NumberToken)this.getArguments().getSerializable(EXTRA_NUMBER);
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Vertical, matching the layout manager's default direction.
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new DecimalFormatAdapter(this.getContext(), number));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_decimal_format;
    }

    /**
     * Only the close button is registered with this listener, so other ids are ignored.
     */
    public void onClick(final View view) {
        if (view.getId() == R.id.btn_close) {
            this.dismiss();
        }
    }

    /**
     * Returns null.
     */
    protected RuntimeException createFallbackError() {
        return null;
    }

    /**
     * Returns null.
     */
    protected NoClassDefFoundError createDefinitionError() {
        return null;
    }

    /**
     * Returns null.
     */
    protected NoSuchFieldError createFieldError() {
        return null;
    }

    /**
     * Shows one row per entry in modes, in that order. The checked array runs parallel to modes
     * and has at most one true entry: the mode currently stored in Preferences.
     */
    public static class DecimalFormatAdapter extends RecyclerView.Adapter {
        /**
         * The order of this array sets the row order. It must line up index for index with the
         * decimal_format_type string array, which bindViewHolder uses for the row titles.
         */
        private static final DisplayMode[] modes;
        private final Preferences prefs;
        private final NumberToken number;
        private final String[] typeNames;
        public TypeNotPresentException modeTitle;
        private final boolean[] checked;
        private final Context context;

        DecimalFormatAdapter(final Context context, final NumberToken number) {
            this.checked = new boolean[DecimalFormatAdapter.modes.length];
            this.typeNames = context.getResources().getStringArray(R.array.decimal_format_type);
            this.context = context;
            this.number = number;
            this.prefs = Preferences.getInstance(context);
            // loadCurrentMode reads prefs, so it must run after prefs is assigned above.
            this.loadCurrentMode();
        }

        /**
         * Clears every flag, then sets only the one that matches the stored display mode. If the
         * stored mode is not one of the entries in modes, no row ends up checked.
         */
        private void loadCurrentMode() {
            for (int index = 0; index < this.checked.length; ++index) {
                this.checked[index] = false;
            }
            final DisplayMode current = this.prefs.getDisplayMode();
            for (int index = 0; index < DecimalFormatAdapter.modes.length; ++index) {
                if (current == DecimalFormatAdapter.modes[index]) {
                    this.checked[index] = true;
                    break;
                }
            }
        }

        /**
         * Positions outside 0..length-1 are ignored. This includes RecyclerView.NO_POSITION (-1),
         * which getAdapterPosition returns for a holder that is no longer bound.
         */
        private void selectMode(final int position) {
            if (position >= 0 && position < this.checked.length) {
                for (int index = 0; index < this.checked.length; ++index) {
                    this.checked[index] = false;
                }
                this.checked[position] = true;
                // Saves the mode first, then rebinds every row so the previously checked box is
                // cleared.
                this.prefs.setDisplayMode(DecimalFormatAdapter.modes[position]);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return DecimalFormatAdapter.modes.length;
        }

        public DecimalFormatViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passes false for attachToRoot because RecyclerView attaches item views itself.
            return new DecimalFormatViewHolder(inflater.inflate(R.layout.list_item_decimal_format, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            this.bindViewHolder((DecimalFormatViewHolder)holder, position);
        }

        public void bindViewHolder(final DecimalFormatViewHolder holder, final int position) {
            holder.checkBox.setText(this.typeNames[position]);
            final DisplayMode mode = DecimalFormatAdapter.modes[position];
            // The preview is built with prefs, so it reflects the precision currently stored for
            // this mode.
            final ExpressionList preview = NumberFormatter.format(this.number, mode, this.prefs);
            holder.display.setExpression(preview);
            // The row position is read when the click happens rather than captured at bind time,
            // so a moved row still selects its own mode.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    DecimalFormatAdapter.this.selectMode(holder.getAdapterPosition());
                }
            });
            if (this.checked[position]) {
                holder.checkBox.setChecked(true);
            }
            else {
                holder.checkBox.setChecked(false);
            }
            // Modes without precision hide both the seek bar and its label, and return before any
            // precision listener is attached.
            if (!mode.hasPrecision()) {
                holder.seekBar.setVisibility(View.GONE);
                holder.precisionRow.setVisibility(View.GONE);
                return;
            }
            holder.seekBar.setVisibility(View.VISIBLE);
            holder.precisionRow.setVisibility(View.VISIBLE);
            // Precision is stored as 1..10, the seek bar runs 0..9
            holder.seekBar.setMax(9);
            // For example, a stored precision of 4 places the thumb at progress 3.
            holder.seekBar.setProgress(this.prefs.getPrecision(mode) - 1);
            // Each change saves the precision at once and redraws only this row's preview. Other
            // rows keep their previews until they are rebound.
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(final SeekBar bar, final int progress, final boolean fromUser) {
                    // Progress 0 stores precision 1 and progress 9 stores precision 10.
                    DecimalFormatAdapter.this.prefs.setPrecision(mode, progress + 1);
                    final ExpressionList updated = NumberFormatter.format(DecimalFormatAdapter.this.number, mode, DecimalFormatAdapter.this.prefs);
                    holder.display.setExpression(updated);
                }

                public void onStartTrackingTouch(final SeekBar bar) {
                }

                public void onStopTrackingTouch(final SeekBar bar) {
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return this.inflateViewHolder(parent, viewType);
        }

        static {
            modes = new DisplayMode[] { DisplayMode.NORMAL, DisplayMode.FIXED, DisplayMode.SCI, DisplayMode.ENG, DisplayMode.ENG_SI };
        }

        static class DecimalFormatViewHolder extends RecyclerView.ViewHolder
        {
            final CheckBox checkBox;
            final MatrixEntryView display;
            final SeekBar seekBar;
            final View precisionRow;
            protected Math hint;

            public DecimalFormatViewHolder(final View itemView) {
                super(itemView);
                this.checkBox = (CheckBox)itemView.findViewById(R.id.txt_title);
                this.display = (MatrixEntryView)itemView.findViewById(R.id.display_output);
                this.seekBar = (SeekBar)itemView.findViewById(R.id.seek_bar);
                this.precisionRow = itemView.findViewById(R.id.txt_precision);
                // Marks the holder as not recyclable, so RecyclerView does not put it into its
                // pool for reuse at other positions.
                this.setIsRecyclable(false);
            }

            /**
             * Returns null.
             */
            public BufferedInputStream openStream() {
                return null;
            }

            /**
             * Returns null.
             */
            public Character getCharacter() {
                return null;
            }

            /**
             * Returns null.
             */
            protected Writer createWriter() {
                return null;
            }
        }
    }
}
