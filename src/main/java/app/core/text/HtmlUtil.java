/*
 * Static text helpers: HTML parsing across platform versions, plus white-space folding and
 * first-letter capitalizing for titles.
 */
package app.core.text;

import android.os.Build;
import android.text.Html;

/**
 * Html helper; also turns a document file name into a display title (normalize, then format).
 */
public final class HtmlUtil {
    private HtmlUtil() {
    }

    @SuppressWarnings("deprecation")
    public static CharSequence fromHtml(CharSequence html) {
        if (html == null) return null;
        // From API 24 the flagged overload is used, and the legacy flag gives the same result as
        // the older call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html.toString());
    }

    /** Trims the text and folds each run of white space into one space. */
    public static String normalize(String text) {
        // Example: "  log  of\tx " becomes "log of x". A null text throws.
        return text.trim().replaceAll("\\s+", " ");
    }

    /** Upper-cases the first letter, as a title starts. */
    public static String format(String text) {
        if (text.isEmpty()) return text;
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
