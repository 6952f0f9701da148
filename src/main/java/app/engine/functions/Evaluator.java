/*
 * Contract through which an expression list is evaluated under a config into an EvalResult.
 */
package app.engine.functions;

import app.data.model.ExpressionList;
import eval.config.EvaluateConfig;
import app.engine.functions.result.EvalResult;

public interface Evaluator {
    EvalResult evaluate(ExpressionList expressions, EvaluateConfig config);
}
