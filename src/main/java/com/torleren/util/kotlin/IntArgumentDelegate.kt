package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int kept in the fragment's arguments under [key], so it survives recreation; 0 when unset.
 */
class IntArgumentDelegate(private val key: String) : ReadWriteProperty<Fragment, Int> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int =
        thisRef.arguments?.getInt(key) ?: 0

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
        thisRef.arguments = (thisRef.arguments ?: Bundle()).apply { putInt(key, value) }
    }
}
