package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** 页面参数（Intent 的字符串 extra），没有时为空串 */
class PreferenceProperty(private val key: String) : ReadOnlyProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String = thisRef.intent.getStringExtra(key).orEmpty()
}

/** 页面参数（Intent 的整数 extra），没有时为 defaultValue */
class IntExtraDelegate(private val key: String, private val defaultValue: Int = 0) : ReadOnlyProperty<Activity, Int> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): Int = thisRef.intent.getIntExtra(key, defaultValue)
}
