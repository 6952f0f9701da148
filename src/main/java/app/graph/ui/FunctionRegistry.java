/*
 * Passes fixed pairs of names to a plot parser through its a method, each calculator name such as
 * ln with a second name. Every graph item calls this on its own engine when it is built.
 */
package app.graph.ui;

import e.a.a.a.k;

/**
 * Adds the calculator's function names that the plot parser does not know under that name.
 */
public final class FunctionRegistry {
    private FunctionRegistry() {
    }

    public static void register(k parser) {
        parser.a("ln", "log");
        parser.a("asin", "arcsin");
        parser.a("acos", "arccos");
        parser.a("atan", "arctan");
        parser.a("asinh", "arcsinh");
        parser.a("acosh", "arccosh");
        parser.a("atanh", "arctanh");
    }
}
