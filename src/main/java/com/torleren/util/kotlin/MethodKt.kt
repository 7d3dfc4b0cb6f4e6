package com.torleren.util.kotlin

import java.lang.reflect.Method

/** Invokes the method on [target] with [args], none where null. */
fun Method.invokeWith(target: Any?, args: Array<out Any?>?): Any? = invoke(target, *(args ?: emptyArray()))
