package com.torleren.util.lambdaFunction

/** Supplies a value. */
fun interface Callback2<out R> {
    operator fun invoke(): R
}
