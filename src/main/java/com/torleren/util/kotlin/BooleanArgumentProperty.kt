/*
 * Delegated property that keeps a Boolean in a Fragment's arguments Bundle under one key, and
 * remembers the last value read or written so later reads skip the Bundle.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanArgumentProperty(private val argumentKey: String) : ReadWriteProperty<Fragment, Boolean> {

    private var cachedValue: Boolean? = null

    /**
     * The first read needs the arguments to exist, because requireArguments throws otherwise; a
     * key that is absent reads as false.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean =
            cachedValue ?: thisRef.requireArguments().getBoolean(argumentKey).also { cachedValue = it }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        // Creates the Bundle when the fragment has none yet, so the value can be set before the
        // fragment is attached.
        thisRef.arguments =
                (thisRef.arguments ?: Bundle()).apply { putBoolean(argumentKey, value) }
        cachedValue = value
    }

}
