/*
 * Stand-in for the org.syntax.text.core tokenizer's mode (no artifact can be had):
 * the token rules of a Mathematica-like language: keywords, function calls, numbers, strings,
 * (* comments *) that may span lines, and brackets.
 */
package org.syntax.text.core.token;

import java.util.Set;

public class SyntaxMode {
    /** Line states: outside or inside a comment. */
    public static final int NORMAL = 0;
    public static final int IN_COMMENT = 1;

    private final String name;
    private final Set<String> keywords;

    public SyntaxMode(String name, Set<String> keywords) {
        this.name = name;
        this.keywords = keywords;
    }

    public String getName() {
        return name;
    }

    /**
     * Splits text[start, end) (one line) into runs, offsets relative to start, ending with an END
     * run; out may be null to compute the state only. Returns the state at the end of the line.
     */
    public int tokenize(CharSequence text, int start, int end, int state, LineRuns out) {
        int i = start;
        while (i < end) {
            int j = i;
            int id;
            char c = text.charAt(i);
            if (state == IN_COMMENT) {
                while (j < end && !(text.charAt(j) == '*' && j + 1 < end && text.charAt(j + 1) == ')')) j++;
                if (j < end) {
                    j += 2;
                    state = NORMAL;
                }
                id = StyleRun.COMMENT1;
            } else if (c == '(' && i + 1 < end && text.charAt(i + 1) == '*') {
                state = IN_COMMENT;
                j = i + 2;
                id = StyleRun.COMMENT1;
            } else if (c == '"') {
                j++;
                while (j < end && text.charAt(j) != '"') j += text.charAt(j) == '\\' ? 2 : 1;
                j = Math.min(j + 1, end);
                id = StyleRun.LITERAL1;
            } else if (Character.isDigit(c)) {
                while (j < end && (Character.isDigit(text.charAt(j)) || text.charAt(j) == '.')) j++;
                id = StyleRun.DIGIT;
            } else if (Character.isLetter(c) || c == '$') {
                while (j < end && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '$')) j++;
                String word = text.subSequence(i, j).toString();
                if (keywords.contains(word)) id = StyleRun.KEYWORD1;
                else if (j < end && (text.charAt(j) == '(' || text.charAt(j) == '[')) id = StyleRun.FUNCTION;
                else id = StyleRun.NULL;
            } else {
                j++;
                id = "()[]{}".indexOf(c) >= 0 ? StyleRun.OPERATOR : StyleRun.NULL;
            }
            add(out, id, i - start, j - i);
            i = j;
        }
        add(out, StyleRun.END, end - start, 0);
        return state;
    }

    private static void add(LineRuns out, int id, int offset, int length) {
        if (out != null) out.add(id, offset, length);
    }
}
