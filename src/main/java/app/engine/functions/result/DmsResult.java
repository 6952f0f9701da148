/*
 * Builds a result showing an angle as degrees, minutes and seconds, both as display tokens and as
 * plain text derived from the same three numbers.
 */
package app.engine.functions.result;

import app.data.model.ExpressionList;
import app.expr.token.Token;
import app.expr.tokens.NumberToken;
import math.parser.MatrixType;

import java.math.BigDecimal;

/**
 * Degrees, minutes and seconds of a value: d°m′s″.
 */
public class DmsResult extends FormatResult {
    public DmsResult(ExpressionList input, long degree, long minute, double second) {
        // Plain concatenation: 12, 30, 15.0 gives the text 12°30'15.0" while the seconds token
        // shows 15.
        super(input, tokens(degree, minute, second), degree + "°" + minute + "'" + second + "\"");
    }

    private static ExpressionList tokens(long degree, long minute, double second) {
        // valueOf uses the double's own string form. Stripping and plain output turn 15.0 into
        // "15" and 1e-7 into "0.0000001" rather than exponent form.
        NumberToken seconds = new NumberToken(BigDecimal.valueOf(second).stripTrailingZeros().toPlainString());
        // Not rationalized, so EvalResult.toExpression treats the seconds as a decimal and formats
        // them in the display mode.
        seconds.setRationalize(false);
        return new ExpressionList(new NumberToken(degree), new Token("°", MatrixType.DEGREE),
                new NumberToken(minute), new Token("'", MatrixType.MINUTE), seconds,
                new Token("\"", MatrixType.SECOND));
    }
}
