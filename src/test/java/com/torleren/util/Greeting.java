package com.torleren.util;

/** A Java listener with a default method, for ListenersProxyTest. */
public interface Greeting {
    String name();

    default String greet() {
        return "hello " + name();
    }
}
