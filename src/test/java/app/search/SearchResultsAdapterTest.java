/*
 * Tests that SearchResultsAdapter binds an item's name, symbol and category and underlines each
 * case-insensitive match of the query. It also checks that the query is matched literally and that
 * a tapped row reports its item to the listener.
 */
package app.search;

import android.content.Context;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.FrameLayout;

import app.units.model.ItemDetails;
import app.units.model.SearchItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsAdapterTest {

    /**
     * Returns each underline span as a start and end pair in one flat array, so [0, 1, 3, 4] means
     * two one-character spans.
     */
    private static int[] underlined(CharSequence text) {
        Spanned s = (Spanned) text;
        UnderlineSpan[] spans = s.getSpans(0, s.length(), UnderlineSpan.class);
        int[] r = new int[spans.length * 2];
        for (int i = 0; i < spans.length; i++) {
            r[2 * i] = s.getSpanStart(spans[i]);
            r[2 * i + 1] = s.getSpanEnd(spans[i]);
        }
        return r;
    }

    @Test
    public void rowsUnderlineTheQueryAndReportTheTappedItem() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<SearchItem> items = new ArrayList<>();
        // Name and symbol come from the framework's cancel and ok strings, so their text is known;
        // the category holds both a c and a dot.
        SearchItem item = new SearchItem(android.R.string.cancel, android.R.string.ok,
                new ItemDetails("Circle (c.)", android.R.drawable.ic_menu_search));
        items.add(item);
        SearchResultsAdapter adapter = new SearchResultsAdapter(context, items, "c");
        final SearchItem[] clicked = new SearchItem[1];
        adapter.setOnItemClickListener(i -> clicked[0] = i);

        SearchResultsAdapter.SearchResultViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Binding applies the adapter's current query, so each setQuery below is followed by a new
        // bind.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Cancel", holder.unitName.getText().toString());
        // case-insensitive: both c's of "Cancel"; none in "OK"
        assertEquals("[0, 1, 3, 4]", java.util.Arrays.toString(underlined(holder.unitName.getText())));
        assertEquals(0, underlined(holder.unitSymbol.getText()).length);
        holder.container.performClick();
        assertSame(item, clicked[0]);

        // the query is taken literally: "." matches only the dot
        adapter.setQuery(".");
        adapter.onBindViewHolder(holder, 0);
        // In Circle (c.) the dot is at index 9, so only [9, 10] is underlined.
        assertEquals("[9, 10]", java.util.Arrays.toString(underlined(holder.categoryName.getText())));

        adapter.setQuery("");
        adapter.onBindViewHolder(holder, 0);
        // With an empty query the name is set as plain text, with no spans at all.
        assertFalse(holder.unitName.getText() instanceof Spanned);
    }
}
