/*
 * Int property delegate for a Fragment. Reads come from the host activity's intent extra, 0 when
 * absent, and are cached. Writes go into the fragment's arguments bundle and the cache.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * activity intent 获取 Int值 的委托操作
 *
 */
class FragmentIntExtraDelegate(private val key: String) : ReadWriteProperty<Fragment, Int> {

    private var cachedValue: Int? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
        return cachedValue ?: thisRef.requireActivity().intent.getIntExtra(key, 0).also {
            cachedValue = it
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
        // Reuses the existing arguments bundle so its other entries survive.
        val arguments = thisRef.arguments ?: Bundle()
        arguments.putInt(key, value)
        thisRef.arguments = arguments
        cachedValue = value
    }
}
