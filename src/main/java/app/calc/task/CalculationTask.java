package app.calc.task;

import eval.config.EvaluateConfig;
import app.engine.functions.result.EvalResult;
import app.calc.DisplayController;
import app.data.model.ExpressionList;

import java.io.FilterOutputStream;
import java.nio.BufferUnderflowException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The class that do the expression. Abstract
 */
public abstract class CalculationTask {
    /**
     * Callback possible result
     */
    public interface Callback {
        void onResult(EvalResult result);

        void onError(Exception e);
    }

    /**
     * Evaluates an expression with the given config
     */
    public interface TaskFactory {
        EvalResult create(ExpressionList list, EvaluateConfig config);
    }

    /**
     * The display controller passed in; neither start nor cancel touches it.
     */
    protected final DisplayController controller;
    /**
     * Receives the outcome: onResult on success, onError on failure.
     */
    protected final Callback callback;
    /**
     * Default config, used by start(list) and passed through to startWith.
     */
    protected final EvaluateConfig config;
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);
    public FilterOutputStream output;

    public CalculationTask(DisplayController controller, EvaluateConfig config, Callback callback) {
        this.controller = controller;
        this.config = config;
        this.callback = callback;
    }

    private Integer createTime ( ) {
    return null ; }

    public abstract Abortable getTask ( );

    public void start ( ExpressionList list ) {
        startWith ( list , config ) ;
    }

    public abstract void startDelayed ( ExpressionList list , int delayMillis ) ;

    public abstract void startWith ( ExpressionList list , EvaluateConfig parameters ) ;

    /**
     * The flag is set before aborting, so a delayed start still waiting never runs; the next
     * start clears it.
     */
    public void cancel() {
        cancelled.set(true);
        // With no task started yet, only the flag is set.
        if (getTask() != null) {
            getTask().abort();
        }
    }

    public  Long elapsedTime ( ) {
    return null ; }

    protected BufferUnderflowException timeoutError ( ) {
    return null ; }
}
