/*
 * Delegates an Activity property to a Float intent extra, read from the intent once and then
 * cached in this delegate.
 */
package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * activity intent 获取 Float 委托操作
 *
 */
class ActivityFloatExtra(private val key: String, private val defaultValue: Float = 0F) : ReadOnlyProperty<Activity,Float> {

    private var cachedValue: Float? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): Float {
        // An absent key gives defaultValue, which is 0F unless set.
        return cachedValue ?: thisRef.intent.getFloatExtra(key,defaultValue).also { cachedValue = it }
    }

}
