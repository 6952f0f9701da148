/*
 * Evaluates one scanned expression off the main thread and passes result rows to the caller as
 * each one is ready. doInBackground publishes the rows, and onProgressUpdate hands them to the
 * Callback on the main thread. onPostExecute hides the progress bar and reports the end. A cancel
 * only hides the bar.
 */
package app.scan;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import app.data.model.ExpressionList;
import app.engine.functions.MathEngine;
import app.engine.functions.result.EvalResult;
import app.results.CalculateResult;
import eval.config.CalculateType;
import eval.config.EvaluateConfig;

import com.soltavik.tool.calc.fx580.v2.R;

/**
 * Solves a scanned expression into result rows with the user's angle unit and output type: the
 * exact result first (symbolic output only), then the decimal form.
 */
public class SolveTask extends AsyncTask<ExpressionList, CalculateResult, Void> {
    private final Context context;
    private final Callback callback;
    private final ProgressBar progressBar;

    public SolveTask(Context context, Callback callback, ProgressBar progressBar) {
        // The application context outlives the screen, so a running task does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(ExpressionList... expressions) {
        // Read once from the user's settings; both passes use its angle unit.
        EvaluateConfig config = EvaluateConfig.fromContext(context);
        try {
            if (config.getCalculateType() == CalculateType.SYMBOLIC) {
                // With symbolic output, the exact form is published first and so becomes the first
                // row. Only expressions[0] is solved.
                EvalResult exact = MathEngine.evaluateExpressions(expressions[0], config, false);
                publishProgress(new CalculateResult(R.string.scan_result_exact, exact));
            }
            // Built from config with the type set to DECIMAL, so a decimal row follows whatever
            // the output setting is.
            EvaluateConfig decimal = new EvaluateConfig(config).setCalculateType(CalculateType.DECIMAL);
            publishProgress(new CalculateResult(R.string.scan_result_decimal,
                    MathEngine.evaluateExpressions(expressions[0], decimal, false)));
        } catch (Exception e) {
            // A failure in either pass skips the rest of the work. Rows already published stay,
            // and onPostExecute still runs.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(CalculateResult... items) {
        // Rows that arrive after a cancel are not handed on.
        if (!isCancelled()) {
            callback.onItemAdded(items[0]);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        progressBar.setVisibility(View.GONE);
        // Runs after every run that was not cancelled, even one that published no rows.
        callback.onSolveFinished();
    }

    @Override
    protected void onCancelled() {
        progressBar.setVisibility(View.GONE);
    }

    public interface Callback {
        void onItemAdded(CalculateResult item);

        void onSolveFinished();
    }
}
