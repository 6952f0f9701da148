/*
 * Stand-in for the org.syntax.text.core tokenizer's token handler (no artifact can be had):
 * collects the runs of one line; adjacent chars of one class make one run.
 */
package org.syntax.text.core.token;

public class LineRuns {
    private StyleRun first;
    private StyleRun last;

    public StyleRun getFirstRun() {
        return first;
    }

    public void add(int id, int offset, int length) {
        if (last != null && last.id == id && id != StyleRun.END
                && last.offset + last.length == offset) {
            last.length += length;
            return;
        }
        StyleRun run = new StyleRun(id, offset, length);
        if (last == null) first = run;
        else last.next = run;
        last = run;
    }
}
