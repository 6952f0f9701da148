/*
 * Tests one element: implementers write matches, and test calls it.
 */
package com.soltavik.function;

/**
 * Predicate over list elements.
 */
public interface ElementPredicate<E> {
    boolean matches(E element);

    default boolean test(E element) {
        return matches(element);
    }
}
