/*
 * Callback contract that takes no arguments and returns nothing.
 */
package com.torleren.util.lambdaFunction;

@FunctionalInterface
public interface Action0 {
    void call();
}
