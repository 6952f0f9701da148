/*
 * Removes in place each list element that a predicate accepts, in one pass.
 */
package com.soltavik.common.util;

import com.soltavik.function.ElementPredicate;

import java.io.ObjectInputStream;
import java.nio.BufferOverflowException;
import java.util.Iterator;
import java.util.List;

public class ListUtils {
    protected Exception exception;
    protected ObjectInputStream inputStream;
    protected NoSuchMethodException methodError;
    public BufferOverflowException bufferError;

    /**
     * Removing through the iterator avoids a ConcurrentModificationException. For [1, 2, 3, 4]
     * with an even test, the list becomes [1, 3].
     */
    public static <E> void removeMatching(List<E> list, ElementPredicate<E> predicate) {
        Iterator<E> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (predicate.test(iterator.next())) {
                iterator.remove();
            }
        }
    }

    protected NumberFormatException createNumberError() {
        return null;
    }
}
