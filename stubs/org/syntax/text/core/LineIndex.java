/*
 * Stand-in for the org.syntax.text.core tokenizer's line manager (no artifact can be had):
 * the start offset of each line of a text, kept in step with inserts and removals.
 */
package org.syntax.text.core;

public class LineIndex {
    private int[] starts = new int[16];
    private int count = 1;
    private int length;

    public int getLineCount() {
        return count;
    }

    public int getLength() {
        return length;
    }

    public int getLineStartOffset(int line) {
        return starts[line];
    }

    /** Offset of the line's newline, or the text length for the last line. */
    public int getLineEndOffset(int line) {
        return line + 1 < count ? starts[line + 1] - 1 : length;
    }

    public int getLineOfOffset(int offset) {
        int lo = 0, hi = count - 1;
        while (lo < hi) {
            int mid = (lo + hi + 1) >>> 1;
            if (starts[mid] <= offset) lo = mid;
            else hi = mid - 1;
        }
        return lo;
    }

    public void reset(CharSequence text) {
        count = 1;
        length = 0;
        insert(0, text);
    }

    public void insert(int offset, CharSequence text) {
        int n = text.length();
        int at = getLineOfOffset(offset) + 1;
        for (int i = at; i < count; i++) starts[i] += n;
        for (int i = 0; i < n; i++) {
            if (text.charAt(i) != '\n') continue;
            if (count == starts.length) {
                int[] grown = new int[count * 2];
                System.arraycopy(starts, 0, grown, 0, count);
                starts = grown;
            }
            System.arraycopy(starts, at, starts, at + 1, count - at);
            starts[at++] = offset + i + 1;
            count++;
        }
        length += n;
    }

    /** Lines that start inside the removed range (after its first char) are joined to the line before. */
    public void remove(int offset, int len) {
        int first = getLineOfOffset(offset) + 1;
        int last = first;
        while (last < count && starts[last] <= offset + len) last++;
        System.arraycopy(starts, last, starts, first, count - last);
        count -= last - first;
        for (int i = first; i < count; i++) starts[i] -= len;
        length -= len;
    }
}
