/*
 * Turns a TextModel's token runs into Android spans on a buffer, one line at a time. highlight
 * walks the requested lines. collectRuns turns each line's style runs into absolute
 * HighlightRanges, merging touching runs of equal style. applySpans removes the line's earlier
 * spans recorded in spansByLine, then sets foreground, font-style and background spans and records
 * them. applyErrorSpans uses the same map to replace a line's spans with INVALID-style error
 * spans.
 */
package com.soltavik.ide.editor;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.model.TokenStyle;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.jecelyin.editor.v2.highlight.HighlightRange;
import com.jecelyin.editor.v2.highlight.TextModel;
import org.syntax.text.core.LineText;
import org.syntax.text.core.style.FontStyle;
import org.syntax.text.core.token.LineRuns;
import org.syntax.text.core.token.StyleRun;

import java.util.ArrayList;
import java.util.HashMap;

public class SyntaxHighlighter {
    /**
     * Removing the recorded spans first keeps repeated passes from stacking spans on one line. The
     * entry is replaced at the end even if no range survives; it then holds an empty list.
     */
    private void applySpans(Spannable spannable, int i, ArrayList<HighlightRange> hlranges, HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine) {
        ArrayList<? extends CharacterStyle> spans = spansByLine.remove(i);
        if (spans != null) {
            for (CharacterStyle span : spans) {
                spannable.removeSpan(span);
            }
        }

        final int maxLength = spannable.length();

        ArrayList<CharacterStyle> newSpans = new ArrayList<>(hlranges.size());
        for (HighlightRange hi : hlranges) {
            // Ranges past the buffer end are clamped, so end 120 in a 100-character buffer becomes
            // 100. A range that then starts at or beyond its end is skipped, because setSpan
            // rejects such ranges.
            if (hi.endOffset > maxLength) {
                DebugLog.log(String.format("assert hi.endOffset %d > maxLength %d", hi.endOffset, maxLength));
                hi.endOffset = maxLength;
            }

            if (hi.startOffset >= hi.endOffset) {
                DebugLog.log(String.format("hi.startOffset %d >= hi.endOffset %d", hi.startOffset, hi.endOffset));
                continue;
            }

            // Add the span depending on the format
            ForegroundColorSpan fcs = new ForegroundColorSpan(hi.style.getColor());
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of a token from taking on its
            // color.
            spannable.setSpan(fcs, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            newSpans.add(fcs);
            // A StyleSpan is added only for a non-zero style such as bold. A background span is
            // added only for a non-zero color, so 0 means no background.
            if (hi.style.getFontStyle() != null && hi.style.getFontStyle().getStyle() != 0) {
                StyleSpan style = new StyleSpan(hi.style.getFontStyle().getStyle());
                spannable.setSpan(style, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                newSpans.add(style);
            }

            if (hi.style.getBackgroundColor() != 0) {
                BackgroundColorSpan bcs = new BackgroundColorSpan(hi.style.getBackgroundColor());
                spannable.setSpan(bcs, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                newSpans.add(bcs);
            }
        }
        spansByLine.put(i, newSpans);
    }

    /**
     * Run offsets are relative to the line, and lineOffset makes them absolute. For a line
     * starting at 50, runs (offset 0, length 4, style A) and (offset 4, length 3, style A) merge
     * into one range 50..57. A gap or a different style starts a new range.
     */
    private void collectRuns(TokenStyle[] tokenStyles, TextModel model, int lineNumber, StyleRun run, ArrayList<HighlightRange> rranges) {
        final int lineOffset = model.getLineIndex().getLineStartOffset(lineNumber);

        // Runs are chained until the END marker
        for (; run.id != StyleRun.END; run = run.next) {
            final int startOffset = run.offset + lineOffset;
            final int endOffset = run.offset + lineOffset + run.length;
            final TokenStyle style = tokenStyles[run.id];
            // continue still runs run = run.next, so a run with no style in the theme is passed
            // over without stalling the walk.
            if (style == null) {
                continue;
            }

            HighlightRange prevRun;
            if (rranges.isEmpty()) {
                rranges.add(new HighlightRange(startOffset, endOffset, style));
                continue;
            }
            prevRun = rranges.get(rranges.size() - 1);
            if (prevRun.style.equals(style) && prevRun.endOffset == startOffset) {
                // Merge the two runs into one.
                prevRun.endOffset = endOffset;
            } else {
                // Insert new run
                rranges.add(new HighlightRange(startOffset, endOffset, style));
            }
        }
    }

    protected NegativeArraySizeException getSizeError() {
        return null;
    }

    /**
     * Marks each line from startLine to endLine (0-based, inclusive) with the INVALID token style,
     * replacing that line's recorded spans.
     */
    public void applyErrorSpans(TextModel model, EditorTheme editorTheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine, Editable editable, int startLine, int endLine, boolean keepWhitespace) {
        final LineText lineText = new LineText();

        for (int i = startLine; i <= endLine; i++) {
            // Old spans are dropped even for a line that turns out blank. Such a line is left with
            // no spans and no map entry.
            ArrayList<? extends CharacterStyle> spans = spansByLine.remove(i);
            if (spans != null) {
                for (CharacterStyle span : spans) {
                    editable.removeSpan(span);
                }
            }

            model.getLineText(i, lineText);
            int begin = lineText.offset;
            int end = lineText.offset + lineText.count;
            // Unless keepWhitespace is set, leading and trailing whitespace are trimmed, so a line
            // "  foo " gets spans over "foo" only.
            if (!keepWhitespace) {
                while (begin < end) {
                    char ch = lineText.charAt(begin);
                    if (!Character.isWhitespace(ch))
                        break;
                    begin++;
                }
                while (end > begin) {
                    char ch = lineText.charAt(end - 1);
                    if (!Character.isWhitespace(ch))
                        break;
                    end--;
                }
            }

            if (begin >= end) // all of the line is blank
                continue;

            final int lineOffset = model.getLineIndex().getLineStartOffset(i);
            ArrayList<CharacterStyle> errorSpans = new ArrayList<>(2);
            // Uses the theme's INVALID style. The font-style span is added only when the theme
            // gives one, while the ErrorSpan is always added with the style's color. Both are
            // recorded so the next pass on this line removes them.
            TokenStyle s = editorTheme.getTokenStyles()[StyleRun.INVALID];
            FontStyle fontStyle = s.getFontStyle();
            if (fontStyle != null) {
                StyleSpan styleSpan = new StyleSpan(fontStyle.getStyle());
                errorSpans.add(styleSpan);
                editable.setSpan(styleSpan, lineOffset + begin, lineOffset + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ErrorSpan errorSpan = new ErrorSpan(s.getColor());
            errorSpans.add(errorSpan);
            editable.setSpan(errorSpan, lineOffset + begin, lineOffset + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spansByLine.put(i, errorSpans);
        }
    }

    /**
     * bundleStart and bundleEnd are inclusive 0-based lines. Nothing changes while the model is
     * not prepared.
     */
    public void highlight(TextModel model,
                          EditorTheme editorTheme,
                          HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine,
                          final Spannable buffer,
                          int bundleStart,
                          int bundleEnd) {
        if (!model.isPrepared()) { // The text is not prepared.
            return;
        }

        TokenStyle[] tokenStyles = editorTheme.getTokenStyles();
        for (int i = bundleStart; i <= bundleEnd; i++) {
            // A new LineRuns and range list are made for each line, so one line's tokens never
            // carry over to the next.
            LineRuns lineRun = new LineRuns();
            model.getLineTokens(i, lineRun);
            StyleRun run = lineRun.getFirstRun();
            ArrayList<HighlightRange> rranges = new ArrayList<>();
            collectRuns(tokenStyles, model, i, run, rranges);

            applySpans(buffer, i, rranges, spansByLine);
        }
    }

    public void highlightStub(TextModel model, EditorTheme editorTheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine, Spannable editable, int bundleStart, int bundleEnd, boolean b) {

    }

    protected Thread getWorker() {
        return null;
    }

    protected Throwable getFailure() {
        return null;
    }

    protected NoClassDefFoundError getError() {
        return null;
    }
}
