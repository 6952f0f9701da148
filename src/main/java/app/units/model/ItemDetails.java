/*
 * Holds, unchanged after construction, the category name and the icon resource id that a
 * unit-search result takes from its category.
 */
package app.units.model;

/**
 * Details of a unit-search result: the category it belongs to and that category's icon.
 */
public class ItemDetails {
    private final CharSequence categoryName;
    private final int iconRes;

    public ItemDetails(CharSequence categoryName, int iconRes) {
        this.categoryName = categoryName;
        this.iconRes = iconRes;
    }

    // Drawable resource of the category icon.
    public int getIconRes() {
        return iconRes;
    }

    // Category name.
    public CharSequence getCategoryName() {
        return categoryName;
    }
}
