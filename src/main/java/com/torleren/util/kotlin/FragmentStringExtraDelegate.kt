package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * activity intent 获取 String值 的委托操作
 *
 */
class FragmentStringExtraDelegate(private val key: String) : ReadWriteProperty<Fragment, String> {

    private var cachedValue: String? = null

    /**
     * Reads the activity intent once and caches the result; a missing key yields "", which is
     * cached as well.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
        return cachedValue ?: thisRef.requireActivity().intent.getStringExtra(key).orEmpty().also {
            cachedValue = it
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        // Reuses any existing arguments so keys already stored there are kept.
        val arguments = thisRef.arguments ?: Bundle()
        arguments.putString(key, value)
        thisRef.arguments = arguments
        cachedValue = value
    }
}
