/*
 * Converts decimal degrees to degrees, minutes and seconds, with the formatted value supplied
 * through an anonymous ExpressionType.
 */
package app.engine.functions;

import app.engine.functions.result.EvalResult;
import app.engine.functions.util.format.ExpressionType;
import app.expr.token.Token;
import eval.config.EvaluateConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DmsConverterTest {

    @Test
    public void decimalDegreesToDms() {
        ExpressionType<Token> value = new ExpressionType<Token>() {
            @Override
            public String format(EvaluateConfig config) {
                return "12.5125";
            }
        };
        EvalResult result = new DmsConverter().evaluate(Tokens.of("n:12.5125"), value, EvaluateConfig.create());
        // 0.5125° × 60 = 30.75', and 0.75' × 60 = 45", which gives 12°30'45".
        assertEquals("12°30'45\"", Tokens.symbols(result.getExpression()));
    }
}
