/*
 * Runs evaluations off the calling thread. evaluate hands the token list, config and callback to a
 * new ThreadCalculator whose task is always the shared ENGINE.
 */
package app.engine.eval;

import app.calc.task.CalculationTask;
import app.calc.task.ThreadCalculator;
import app.data.model.ExpressionList;
import app.engine.functions.MathEngine;
import app.engine.functions.result.EvalResult;
import eval.config.EvaluateConfig;

/**
 * Evaluates tokens in the background and reports to the callback on the main thread.
 */
public final class Evaluator {
    /**
     * Stateless, so one instance serves every call. quiet is false, so Symja warnings stay in the
     * session messages and can become error text.
     */
    private static final CalculationTask.TaskFactory ENGINE = new CalculationTask.TaskFactory() {
        @Override
        public EvalResult create(ExpressionList list, EvaluateConfig config) {
            return MathEngine.evaluateExpressions(list, config, false);
        }
    };

    private Evaluator() {
    }

    public static void evaluate(ExpressionList expressions, EvaluateConfig config, CalculationTask.Callback callback) {
        // Each call starts its own calculator. Overlapping evaluations are ordered only by
        // MathEngine's lock on its shared session.
        new ThreadCalculator(null, config, ENGINE, callback).start(expressions);
    }
}
