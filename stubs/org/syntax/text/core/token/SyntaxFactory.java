/*
 * Stand-in for the org.syntax.text.core tokenizer's mode catalogue (no artifact can be had):
 * gives the mode for a name; the one mode here is "mathematica".
 */
package org.syntax.text.core.token;

import java.util.Arrays;
import java.util.HashSet;

public class SyntaxFactory {
    private static SyntaxFactory instance;

    private final SyntaxMode mathematica = new SyntaxMode("mathematica", new HashSet<>(Arrays.asList(
            "If", "For", "While", "Do", "Which", "Switch", "Module", "Block", "Function", "Return",
            "Break", "Continue", "True", "False", "Null", "Pi", "E", "I", "Infinity")));

    public static synchronized SyntaxFactory getInstance() {
        if (instance == null) instance = new SyntaxFactory();
        return instance;
    }

    /** The mode of that name, or null when there is none. */
    public SyntaxMode getMode(String name) {
        return mathematica.getName().equalsIgnoreCase(name) ? mathematica : null;
    }
}
