/*
 * Holds one evaluation's input, its result as tokens and Symja's text, and renders the tokens for
 * display. Rendering builds a new list in which each non-rationalized NumberToken is replaced by
 * NumberFormatter's tokens for a mode and precision. Other tokens pass through as the same
 * objects. The stored value is never changed, so its full-precision digits remain for reuse; the
 * Preferences overload also applies the user's digit grouping.
 */
package app.engine.functions.result;

import app.data.model.ExpressionList;
import app.engine.functions.format.DisplayMode;
import app.expr.engine.format.NumberFormatter;
import app.expr.token.Token;
import app.expr.tokens.NumberToken;
import app.settings.Preferences;

import java.io.Serializable;
import java.util.List;

/**
 * Result of an evaluation: the input, the value as tokens (numbers at full precision) and the
 * engine's text of it.
 */
public class EvalResult implements Serializable {
    private final ExpressionList input;
    private final ExpressionList value;
    private final String output;

    public EvalResult(ExpressionList input, ExpressionList value, String output) {
        this.input = input;
        this.value = value;
        this.output = output;
    }

    /**
     * The value tokens; the first is the token to insert for a one-token result.
     */
    public List<Token> getValues() {
        // Returns the stored list itself, the same object as getValue, so changes through either
        // reach the result.
        return value;
    }

    public ExpressionList getValue() {
        return value;
    }

    /**
     * The value for display, decimals in the NORMAL mode.
     */
    public ExpressionList getExpression() {
        // Always NORMAL with 10 significant digits, whatever the preferences say: a decimal
        // 0.666666666666667 shows as 0.6666666667.
        return toExpression(DisplayMode.NORMAL, NumberFormatter.NORMAL_DIGITS);
    }

    public ExpressionList toExpression() {
        return getExpression();
    }

    /**
     * The value for display, decimals in the display mode and precision of the preferences, numbers
     * with the decimal point and digit groups of the Format page.
     */
    public ExpressionList toExpression(Preferences preferences) {
        DisplayMode mode = preferences.getDisplayMode();
        // Only modes that take digits read the precision from preferences. Grouping runs after
        // mode formatting, so FIXED 2 turns 1234.5 into 1234.50 and then 1,234.50 with a comma
        // separator.
        return NumberFormatter.separate(toExpression(mode, mode.hasPrecision() ? preferences.getPrecision(mode) : NumberFormatter.NORMAL_DIGITS), preferences);
    }

    private ExpressionList toExpression(DisplayMode mode, int precision) {
        ExpressionList list = new ExpressionList();
        for (Token token : value) {
            // Numbers marked for rationalizing pass through unformatted; only decimals are rounded
            // for display.
            if (token instanceof NumberToken && !((NumberToken) token).isRationalize()) {
                list.addAll(NumberFormatter.format((NumberToken) token, mode, precision));
            } else {
                list.add(token);
            }
        }
        return list;
    }

    public EvalResult getOutput() {
        // Returns this same instance, not a copy.
        return this;
    }


    @Override
    public String toString() {
        return output;
    }
}
