/*
 * Pairs an optional input expression with a result, under a title given either as text or as a
 * string resource id. KIND_TITLE and KIND_RESULT are two int kind constants. resolveTitle turns
 * the id into text on first use and caches it in title.
 */
package app.results;

import android.content.Context;

import app.engine.functions.result.EvalResult;

public class CalculateResult {
    public static final int KIND_TITLE = 0;
    public static final int KIND_RESULT = 1;
    /**
     * -1 marks that no resource id was given; the String constructors pass -1 and then set title,
     * so a non-null title is returned without any lookup.
     */
    private int titleId = -1;
    private String title;
    private EvalResult result;
    private EvalResult input;

    public CalculateResult(int titleId, EvalResult result) {
        this(titleId, null, result);
    }

    public CalculateResult(int titleId, EvalResult input, EvalResult result) {
        this.titleId = titleId;
        this.input = input;
        this.result = result;
    }

    public CalculateResult(String title, EvalResult result) {
        this(-1, result);
        this.title = title;
    }

    public CalculateResult(String title, EvalResult input, EvalResult result) {
        this(-1, input, result);
        this.title = title;
    }

    public EvalResult getResult() {
        return result;
    }


    public String resolveTitle(Context context) {
        if (title != null) {
            return title;
        } else {
            try {
                // The looked-up text is cached in title, so later calls skip the lookup. A failed
                // lookup, e.g. id -1 with a null title, returns an empty string and leaves title
                // null, so the next call tries again.
                title = context.getString(titleId);
                return title;
            } catch (Exception e) {
                return "";
            }
        }
    }


    public EvalResult getInput() {
        return input;
    }

    public UnsupportedOperationException getFailure() {
        return null;
    }

    @Override
    public String toString() {
        return "CalculateResult{" +
                "title='" + title + '\'' +
                ", titleId=" + titleId +
                ", result=" + result +
                ", input=" + input +
                '}';
    }

    /**
     * Returns 1 when an input expression is present and 0 when it is null.
     */
    public int hasInput() {
        return input != null ? 1 : 0;
    }
}
