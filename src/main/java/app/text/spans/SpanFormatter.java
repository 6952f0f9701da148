/*
 * Turns inline markup in a SpannableStringBuilder into styled text in place. The markup covers
 * <sup>, <sub>, <small> at 0.75 size, and __underline__. applyMarkup runs one applySpans pass per
 * tag in a fixed order: sup, sub, small, then underline. Each pass finds a match, copies the inner
 * text into a SpannableString carrying the span, and replaces the whole match with it. This
 * removes the tag text and leaves only styled content. Patterns are compiled on every applyMarkup
 * call.
 */
package app.text.spans;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import app.engine.functions.factory.SpanFactory;

import java.io.DataInputStream;
import java.io.ObjectStreamException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanFormatter {

    protected DataInputStream stream;
    protected CharSequence text;
    private Exception error;

    private void applySpans(
            Pattern pattern,
            final int prefixLen, final int suffixLen,
            SpannableStringBuilder builder,
            SpanFactory<Object, Object> spanFactory) {
        // A fresh matcher is made each round because replace changes the builder and would
        // invalidate the old matcher's positions. Only a failed find ends the loop. Each
        // replacement shortens the builder by prefixLen plus suffixLen, so the loop always
        // terminates.
        for (Matcher matcher = pattern.matcher(builder); matcher != null; matcher = pattern.matcher(builder)) {
            if (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                // Example: in "x<sup>2</sup>" the match runs from 1 to 13, so the inner text is
                // from 1+5=6 to 13-6=7, which is "2". The builder becomes "x2" with a superscript
                // on "2".
                SpannableString spannableString
                        = new SpannableString(builder.subSequence(startIndex + prefixLen, endIndex - suffixLen));
                // The factory's argument is ignored by every factory here, so null is passed.
                spannableString.setSpan(spanFactory.create(null), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.replace(startIndex, endIndex, spannableString);
            } else {
                break;
            }
        }
    }

    private ObjectStreamException lastStreamError() {
        return null;
    }

    private StringReader openReader() {
        return null;
    }

    public void applyMarkup(SpannableStringBuilder builder) {
        // The prefix and suffix lengths must equal the literal tag lengths, here 5 for "<sup>" and
        // 6 for "</sup>". Otherwise the copied inner text is cut wrong.
        applySpans(Pattern.compile("<sup>(.*?)</sup>"), 5, 6, builder, new SpanFactory<Object, Object>() {
            @Override
            public Object create(Object input) {
                return new SuperscriptSpan();
            }
        });
        applySpans(Pattern.compile("<sub>(.*?)</sub>"), 5, 6, builder, new SpanFactory<Object, Object>() {
            @Override
            public Object create(Object input) {
                return new SubscriptSpan();
            }
        });
        applySpans(Pattern.compile("<small>(.*?)</small>"), 7, 8, builder, new SpanFactory<Object, Object>() {
            @Override
            public Object create(Object input) {
                return new RelativeSizeSpan(.75f);
            }
        });
        // Non-greedy, and "." does not cross line breaks, so "__a__b__" underlines only "a", and
        // markup split over lines is left as typed.
        applySpans(Pattern.compile("__(.*?)__"), 2, 2, builder, new SpanFactory<Object, Object>() {
            @Override
            public Object create(Object input) {
                return new UnderlineSpan();
            }
        });
    }

    public NoSuchMethodError lastError() {
        return null;
    }

}
