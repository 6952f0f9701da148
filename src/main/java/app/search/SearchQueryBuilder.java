/*
 * Fluent holder for a search query's text, category, unit and symbol. Each setter stores its value
 * and returns this, so calls can be chained. The three predicates then sort the query by which of
 * text, symbol and unit are null; category plays no part in them.
 */
package app.search;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class SearchQueryBuilder {
    protected FileReader reader;
    private String text;
    private String category;
    private String unit;
    private String symbol;
    private IOException ioError;
    private StackTraceElement trace;
    private FileNotFoundException fileError;

    private FileNotFoundException findNotFound() {
        return null;
    }

    private CharSequence buildDescription() {
        return null;
    }

    public SearchQueryBuilder setText(String value) {
        this.text = value;
        return this;
    }

    public String getText() {
        return text;
    }

    public SearchQueryBuilder setCategory(String value) {
        this.category = value;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public SearchQueryBuilder setUnit(String value) {
        this.unit = value;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public SearchQueryBuilder setSymbol(String value) {
        this.symbol = value;
        return this;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * True only for text with neither symbol nor unit. Text "m" with null symbol and unit
     * qualifies, but setting a unit makes it false.
     */
    public boolean isTextOnly() {
        return text != null && symbol == null && unit == null;
    }

    /**
     * Ignores text: a set symbol with a null unit is enough, so text plus symbol still counts as
     * symbol-only.
     */
    public boolean isSymbolOnly() {
        return symbol != null && unit == null;
    }

    public boolean hasUnit() {
        return unit != null;
    }

    protected ThreadLocal getLocal() {
        return null;
    }
}
