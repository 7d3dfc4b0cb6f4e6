/*
 * Callback contract that consumes two typed values and returns nothing.
 */
package com.torleren.util.lambdaFunction;

@FunctionalInterface
public interface Action2<T1, T2> {
    void accept(T1 o1, T2 o2);
}
