package com.torleren.util.kotlin

/**
 * A new ArrayList with the same elements, for the Bundle and Intent calls that take only
 * ArrayList.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
