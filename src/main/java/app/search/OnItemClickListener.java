/*
 * Callback told which SearchItem was clicked; SearchResultsAdapter calls it from each row.
 */
package app.search;

import app.units.model.SearchItem;

public interface OnItemClickListener {
    void onItemClick(SearchItem item);
}
