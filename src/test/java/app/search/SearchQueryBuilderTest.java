/*
 * Checks that SearchQueryBuilder reports at most one query kind, and none for a category alone.
 */
package app.search;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchQueryBuilderTest {

    private static String kinds(SearchQueryBuilder q) {
        // Joins one letter per true flag, so two flags at once would show as, say, TS, and none as
        // the empty string.
        return (q.isTextOnly() ? "T" : "") + (q.isSymbolOnly() ? "S" : "") + (q.hasUnit() ? "U" : "");
    }

    @Test
    public void exactlyOneKindHoldsAndCategoryChangesNone() {
        assertEquals("T", kinds(new SearchQueryBuilder().setText("met").setCategory("Length")));
        assertEquals("S", kinds(new SearchQueryBuilder().setText("met").setSymbol("m")));
        assertEquals("U", kinds(new SearchQueryBuilder().setText("met").setSymbol("m").setUnit("metre")));
        assertEquals("", kinds(new SearchQueryBuilder().setCategory("Length")));
    }
}
