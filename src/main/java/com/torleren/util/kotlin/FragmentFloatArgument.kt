/*
 * Float property delegate for fragments. A read takes the host activity's intent extra under key,
 * then reuses a cached copy. A write stores the value in the fragment's arguments and in the
 * cache.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentFloatArgument(private val key: String) : ReadWriteProperty<Fragment, Float> {
    private var cachedValue: Float? = null

    /**
     * A missing extra reads as 0f and is cached like any other value. requireActivity throws when
     * the fragment is detached.
     */
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): Float =
        cachedValue ?: thisRef.requireActivity().intent.getFloatExtra(key,0f).also {
            cachedValue = it
        }

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: Float
    ) {
        thisRef.arguments = (thisRef.arguments ?: Bundle()).apply {
            putFloat(key, value)
        }
        cachedValue = value
    }
}
