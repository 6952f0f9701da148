/*
 * Android implementation of CalculationTask that evaluates an ExpressionList off the main thread
 * and reports back on it. startWith creates a fresh CalculateTask, an AsyncTask run on the shared
 * thread-pool executor. Its background step calls the TaskFactory, and its post-execute step
 * passes the result or captured exception to the Callback. startDelayed defers start through a
 * Handler and re-checks the cancelled flag when it fires, while cancel aborts whichever task
 * startWith created last.
 */
package app.calc.task;

import android.os.AsyncTask;
import android.os.Handler;

import eval.config.EvaluateConfig;
import app.engine.functions.result.EvalResult;
import app.calc.DisplayController;
import app.data.model.ExpressionList;
import com.soltavik.common.debug.DebugLog;

import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public class ThreadCalculator extends CalculationTask {
    private static final String TAG = "CalculateThread";
    private final TaskFactory taskFactory;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the calculator must be
     * created on a thread that has one, and delayed starts run there.
     */
    private final Handler handler = new Handler();
    /**
     * Only the latest task is kept. An earlier one still running goes on to deliver its result
     * unless it was cancelled itself.
     */
    private CalculateTask task;

    public ThreadCalculator(DisplayController controller, EvaluateConfig config, TaskFactory taskFactory, Callback callback) {
        super(controller, config, callback);
        this.taskFactory = taskFactory;
    }

    private IndexOutOfBoundsException stackError ( ) {
    return null ; }

    private ObjectStreamException objectError ( ) {
    return null ; }

    @Override
    public Abortable getTask() {
        return task;
    }

    @Override
    public void startDelayed(final ExpressionList list, int delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the delay expires, so a cancel in between suppresses the
                // start. A later startWith clears the flag, and then this pending start runs after
                // all.
                if (!cancelled.get()) {
                    start(list);
                }
            }
        }, delayMillis);
    }

    @Override
    public void startWith(ExpressionList input, EvaluateConfig params) {
        task = new CalculateTask(taskFactory, params, callback);
        // A new start undoes an earlier cancel.
        cancelled.set(false);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, input);
    }

    public BigDecimal decimalValue ( ) {
    return null ; }

    private static class CalculateTask extends AsyncTask<ExpressionList, Object, EvalResult> implements Abortable {
        private final TaskFactory taskFactory;
        private final EvaluateConfig config;
        private final Callback callback;
        public NotSerializableException serialError ;
        private Exception error ;
        private long startTime ;
        private ClassCircularityError circularity ;
        private Float weight ;

        CalculateTask(TaskFactory taskFactory, EvaluateConfig config, Callback callback) {
            this.taskFactory = taskFactory;
            this.config = config;
            this.callback = callback;
        }

        private Integer integerValue ( ) {
        return null ; }

        public final EvalResult calculate(ExpressionList... input) {
            // Perform the evaluation on a background thread.
            try {
                // Only the first list is evaluated; any further varargs are ignored.
                return taskFactory.create(input[0], config);
            } catch (Exception e) {
                error = e;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                error = new IllegalArgumentException(e.getMessage());
            }
            return null;
        }

        @Override
        public void abort() {
            if (DebugLog.enabled) DebugLog.log(TAG, "abort() called");
            // cancel(true) may interrupt the worker thread, and once cancelled, AsyncTask calls
            // onCancelled instead of onPostExecute.
            cancel(true);
        }

        public void deliver(EvalResult result) {
            if (DebugLog.enabled) DebugLog.log(TAG, "time= " + (System.currentTimeMillis() - startTime));
            if (isCancelled()) return;
            if (callback == null) return;
            // A null result with no stored error, such as a factory returning null, invokes
            // neither callback method.
            if (result == null) {
                if (error != null) {
                    callback.onError(error);
                }
            } else {
                callback.onResult(result);
            }
        }

        public Character characterValue ( ) {
        return null ; }

        @Override
        public EvalResult doInBackground(ExpressionList... input) {
            return calculate(input);
        }

        @Override
        public void onPostExecute(EvalResult result) {
            deliver(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before the task is handed to the pool, so the
            // logged time includes any wait in the executor's queue.
            startTime = System.currentTimeMillis();
        }
    }
}
