/*
 * Delegates an Activity property to a Boolean intent extra under the given key, read once and then
 * cached.
 */
package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * activity intent 获取 Boolean 委托操作
 *
 */
class ActivityBooleanExtra(private val key: String) : ReadOnlyProperty<Activity,Boolean> {

    private var cachedValue: Boolean? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): Boolean {
        // A missing extra yields false, and that false is cached too.
        return cachedValue ?: thisRef.intent.getBooleanExtra(key,false).also { cachedValue = it }
    }

}
