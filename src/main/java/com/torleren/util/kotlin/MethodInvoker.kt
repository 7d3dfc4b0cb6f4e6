package com.torleren.util.kotlin

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Calls a method by reflection and throws what the method itself threw.
 */
object MethodInvoker {
    fun invoke(method: Method, target: Any?, args: Array<Any?>?): Any? = try {
        method.invoke(target, *(args ?: emptyArray()))
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
