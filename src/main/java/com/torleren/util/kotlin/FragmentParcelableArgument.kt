/*
 * Parcelable property delegate for a Fragment. Reads take the value from the host activity's
 * intent and cache it. Writes put it into the fragment's arguments bundle and the cache.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 将此属性作为参数，读取时必须出现在 activity intent 中
 *
 */
class FragmentParcelableArgument<T : Parcelable>(private val key: String) :
    ReadWriteProperty<Fragment, T> {

    private var cachedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A cached value wins. Otherwise a missing extra throws IllegalArgumentException naming
        // the key, and nothing is cached.
        return cachedValue ?: thisRef.requireActivity().intent.getParcelableExtra<T>(key)
            ?.also { cachedValue = it }
        ?: throw IllegalArgumentException("缺少应有的字段: $key")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle()
        args.putParcelable(key, value)
        thisRef.arguments = args
        cachedValue = value
    }
}
