/*
 * Wraps any value of type T, exposed unchanged as delegate.
 */
package com.torleren.bean

class MainMore<T>(val delegate: T)
