/*
 * Boolean property delegate for a Fragment. The first read takes the named extra from the host
 * activity's intent, defaulting to false. A write stores the value in the fragment's arguments
 * bundle.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentBooleanArgument(
    private val extraName: String
) : ReadWriteProperty<Fragment, Boolean> {

    /**
     * Null until the first read or write; once set, reads return it without touching the intent.
     */
    private var cachedValue: Boolean? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
        return cachedValue ?: thisRef.requireActivity().intent.getBooleanExtra(extraName, false).also {
            cachedValue = it
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        val argBundle = thisRef.arguments ?: Bundle()
        argBundle.putBoolean(extraName, value)
        thisRef.arguments = argBundle
        cachedValue = value
    }
}
