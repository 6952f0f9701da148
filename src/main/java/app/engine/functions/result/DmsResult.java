package app.engine.functions.result;

import app.data.model.ExpressionList;
import app.expr.token.TokenFactory;
import app.expr.tokens.NumberToken;

import java.math.BigDecimal;

/**
 * Degrees, minutes and seconds of a value: d°m′s″.
 */
public class DmsResult extends FormatResult {
    public DmsResult(ExpressionList input, long degree, long minute, double second) {
        super(input, tokens(degree, minute, second), degree + "°" + minute + "'" + second + "\"");
    }

    private static ExpressionList tokens(long degree, long minute, double second) {
        NumberToken seconds = new NumberToken(BigDecimal.valueOf(second).stripTrailingZeros().toPlainString());
        seconds.setRationalize(false);
        return new ExpressionList(new NumberToken(degree), TokenFactory.createAttrs(),
                new NumberToken(minute), TokenFactory.createMinuteToken(), seconds,
                TokenFactory.createSecondToken());
    }
}
