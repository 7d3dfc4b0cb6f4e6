package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String kept in the fragment's arguments under [key], so it survives recreation; "" when unset.
 */
class PersistentStringDelegate(private val key: String) : ReadWriteProperty<Fragment, String> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): String =
        thisRef.arguments?.getString(key).orEmpty()

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        thisRef.arguments = (thisRef.arguments ?: Bundle()).apply { putString(key, value) }
    }
}
