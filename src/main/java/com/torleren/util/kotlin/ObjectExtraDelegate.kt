package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** 页面参数（Intent 的任意 extra，如 Parcelable、Bundle），没有时为 null */
class ObjectExtraDelegate<T>(private val key: String) : ReadOnlyProperty<Activity, T?> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T? = thisRef.intent.extras?.get(key) as T?
}

/** 页面参数（Intent 的字符串 extra），没有时为 null */
class StringExtraDelegate(private val key: String) : ReadOnlyProperty<Activity, String?> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String? = thisRef.intent.getStringExtra(key)
}
