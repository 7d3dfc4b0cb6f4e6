/*
 * Callback contract that consumes one typed value and returns nothing.
 */
package com.torleren.util.lambdaFunction;

@FunctionalInterface
public interface Action1<T> {
    void accept(T value);
}
