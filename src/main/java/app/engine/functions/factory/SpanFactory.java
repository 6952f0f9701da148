/*
 * Single-method factory, so an anonymous class or lambda can supply it.
 */
package app.engine.functions.factory;

/**
 * Makes an R from a T (SpanFormatter makes its text spans with these).
 */
public interface SpanFactory<R, T> {
    R create(T input);
}
