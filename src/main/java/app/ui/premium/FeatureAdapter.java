/*
 * Binds FeatureItems to one shared row layout; the two view types only tell demo rows apart. Each
 * bind sets the title, the description and an asset image, hiding the last two when absent. Rows
 * with an intent forward clicks to the listener. EvaluatorItem rows start a DemoTask that
 * evaluates the description off the main thread and writes the expression and its result back into
 * the description view.
 */
package app.ui.premium;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.format.Formatter;
import app.data.model.ExpressionList;
import app.engine.functions.AbstractFunctionEvaluator;
import app.engine.functions.result.EvalResult;
import eval.config.EvaluateConfig;

import com.soltavik.tool.calc.fx580.v2.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The premium feature list: a feature row may open its screen; a demo row evaluates its expression
 * and shows the result.
 */
public class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FEATURE = 0;
    private static final int TYPE_EVALUATOR = 1;

    private final Context context;
    private final ArrayList<FeatureItem> items;
    /**
     * May be null, in which case clicks do nothing. It is read at click time, so a listener set
     * later still gets clicks.
     */
    private Listener listener;

    public FeatureAdapter(Context context, ArrayList<FeatureItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the item's class alone.
        return items.get(position) instanceof EvaluatorItem ? TYPE_EVALUATOR : TYPE_FEATURE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_premium_feature, parent, false);
        // RecyclerView.ViewHolder is abstract, hence this empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FeatureItem item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.txt_title)).setText(item.title);
        TextView description = view.findViewById(R.id.txt_description);
        description.setText(item.description);
        // A null description hides the text view.
        description.setVisibility(item.description == null ? View.GONE : View.VISIBLE);
        ImageView image = view.findViewById(R.id.img_feature);
        // The image is decoded from assets on the main thread at every bind.
        image.setImageBitmap(item.image == null ? null : loadImage(item.image));
        image.setVisibility(item.image == null ? View.GONE : View.VISIBLE);
        // Only rows with an intent get a click listener here.
        if (item.intent != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.startIntent(item.intent);
                    }
                }
            });
        }
        if (getItemViewType(position) == TYPE_EVALUATOR) {
            // Every bind starts a new task, which writes into this holder's description view when
            // it finishes.
            new DemoTask((EvaluatorItem) item, description).execute();
        }
    }

    private android.graphics.Bitmap loadImage(String name) {
        // Images are read from the assets' premium folder, and try-with-resources closes the
        // stream.
        try (InputStream in = context.getAssets().open("premium/" + name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface Listener {
        void startIntent(Intent intent);
    }

    /**
     * Description, intent and image may each be null; the one-argument constructor leaves all
     * three null.
     */
    public static class FeatureItem {
        final String title;
        final String description;
        final Intent intent;
        final String image;

        public FeatureItem(String title) {
            this(title, null, null, null);
        }

        public FeatureItem(String title, String description, Intent intent, String image) {
            this.title = title;
            this.description = description;
            this.intent = intent;
            this.image = image;
        }
    }

    /**
     * A feature shown by a demo: its expression evaluated by its evaluator.
     */
    public static class EvaluatorItem extends FeatureItem {
        final AbstractFunctionEvaluator evaluator;

        public EvaluatorItem(String title, AbstractFunctionEvaluator evaluator, String expression) {
            // The expression is stored as the description, so it shows as it is until the demo
            // finishes.
            super(title, expression, null, null);
            this.evaluator = evaluator;
        }
    }

    private static class DemoTask extends AsyncTask<Void, Void, String> {
        private final EvaluatorItem item;
        private final TextView view;

        DemoTask(EvaluatorItem item, TextView view) {
            this.item = item;
            this.view = view;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The description text is parsed back into tokens for the evaluator.
                ExpressionList input = Formatter.parse(item.description);
                // The demos are in x and y; an evaluator without a root takes them from here.
                EvalResult result = item.evaluator.evaluate(input, EvaluateConfig.create().addVariablesArray("x", "y"));
                return result.toString();
            } catch (Exception e) {
                // Any failure shows its message in place of a result; String.valueOf turns a null
                // message into "null".
                return String.valueOf(e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so it may set the view's text.
            view.setText(item.description + "\n= " + result);
        }
    }
}
