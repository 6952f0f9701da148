/*
 * Tests ThreadCalculator end to end, using a task factory that calls MathEngine directly. Results
 * and errors reach the callback, which turns each into a string in the shared results list. run
 * clears that list and starts a calculation. Because the callback is posted back to the main
 * thread, run then alternates sleeping with idling the Robolectric main looper, giving up after
 * 500 rounds of 20 ms (10 s) and returning null.
 */
package app.calc.task;

import app.engine.functions.MathEngine;
import app.engine.functions.Tokens;
import app.engine.functions.result.EvalResult;
import app.data.model.ExpressionList;
import eval.config.EvaluateConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThreadCalculatorTest {
    private final List<String> results = new ArrayList<>();
    private final CalculationTask.Callback callback = new CalculationTask.Callback() {
        @Override
        public void onResult(EvalResult result) {
            results.add(result.toString());
        }

        @Override
        public void onError(Exception e) {
            results.add("error: " + e.getMessage());
        }
    };
    /**
     * The factory passes false as the third argument of evaluateExpressions, the same call
     * MathEngineTest makes directly.
     */
    private final ThreadCalculator calculator = new ThreadCalculator(null, EvaluateConfig.create(),
            new CalculationTask.TaskFactory() {
                @Override
                public EvalResult create(ExpressionList list, EvaluateConfig config) {
                    return MathEngine.evaluateExpressions(list, config, false);
                }
            }, callback);

    private String run(ExpressionList list) throws InterruptedException {
        results.clear();
        calculator.start(list);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Only the first callback counts; null means nothing arrived within the wait.
        return results.isEmpty() ? null : results.get(0);
    }

    @Test
    public void resultAndErrorsComeBackToTheCallback() throws Exception {
        // 1+2×3 = 7 shows that × binds first; 1÷0 and a trailing + both arrive through onError
        // with the engine's message.
        assertEquals("7", run(Tokens.of("n:1", "OPERATOR_PLUS:+", "n:2", "OPERATOR_MUL:×", "n:3")));
        String error = run(Tokens.of("n:1", "OPERATOR_DIV:÷", "n:0"));
        assertTrue(error, error.startsWith("error: Power: Infinite expression 1/0"));
        error = run(Tokens.of("n:1", "OPERATOR_PLUS:+"));
        assertTrue(error, error.startsWith("error: Syntax error"));
    }

    @Test
    public void startAfterCancelEvaluatesAgain() throws Exception {
        // A cancel with nothing running must not block a later start: 2^2 still gives 4.
        calculator.cancel();
        assertEquals("4", run(Tokens.of("n:2", "OPERATOR_POWER:^", "n:2")));
    }
}
