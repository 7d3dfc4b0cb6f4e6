/*
 * Supplies one shared do-nothing object that fulfils the zero- to three-argument callback
 * contracts at once. getInstance casts that single raw instance to whatever type arguments the
 * caller infers, which works because no method touches its arguments.
 */
package com.torleren.util.lambdaFunction;

public class EmptyActions {

    @SuppressWarnings("unchecked")
    public static <T0, T1, T2> EmptyAction<T0, T1, T2> getInstance() {
        return instance;
    }

    private static final EmptyAction instance = new EmptyAction<>();

    public final static class EmptyAction<T0, T1, T2> implements Action0, Action1<T0>, Action2<T0, T1>, Action3<T0, T1, T2> {
        @Override
        public void call() {

        }

        @Override
        public void accept(T0 o1) {

        }

        @Override
        public void accept(T0 o1, T1 o2, T2 o3) {

        }

        @Override
        public void accept(T0 o1, T1 o2) {
        }
    }
}
