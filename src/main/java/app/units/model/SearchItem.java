/*
 * Stores resource ids, not text, and resolves the name and symbol against the Context given at
 * each call, so the text follows that context's resources; the category details are kept as
 * passed.
 */
package app.units.model;

import android.content.Context;

/**
 * One unit-search result: a unit's name and symbol, read as string resources, and its category.
 */
public class SearchItem {
    private final int nameRes;
    private final int symbolRes;
    private final ItemDetails details;

    public SearchItem(int nameRes, int symbolRes, ItemDetails details) {
        this.nameRes = nameRes;
        this.symbolRes = symbolRes;
        this.details = details;
    }

    // Unit symbol.
    public CharSequence getSymbol(Context context) {
        return context.getText(symbolRes);
    }

    // Unit name.
    public CharSequence getName(Context context) {
        return context.getText(nameRes);
    }

    public ItemDetails getDetails() {
        return details;
    }
}
