/*
 * Callback contract that consumes three typed values and returns nothing.
 */
package com.torleren.util.lambdaFunction;

@FunctionalInterface
public interface Action3<T1, T2, T3> {
    void accept(T1 o1, T2 o2, T3 o3);
}
