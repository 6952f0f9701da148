/*
 * Functional interface that maps a primitive double to a result of type R without boxing the
 * argument.
 */
package com.soltavik.function;

public interface DoubleFunction<R> {
    R apply(double value);


}
