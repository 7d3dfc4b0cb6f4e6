/*
 * Declares bulk read, commit, apply and clear operations over a preference store.
 */
package com.torleren.util.sp

interface SpEditor {
    fun getSpAll(): Map<String, *>
    fun commit(): Boolean
    fun apply()
    fun clear()
}
