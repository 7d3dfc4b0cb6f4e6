/*
 * Property delegate that reads and writes one Parcelable in a Fragment's arguments bundle under
 * argumentKey. The first successful read is cached. Writes go into the existing bundle or a new
 * one.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 处理从 [Fragment] [arguments] 中读取/设置 [Parcelable] 的代理属性.
 */
class ParcelableArgumentProperty<T : Parcelable>(private val argumentKey: String) : ReadWriteProperty<Fragment, T> {

    /**
     * Filled only by getValue; setValue updates the bundle but leaves this cache as it is.
     */
    private var cachedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (cachedValue == null) {
            // 只需要在第一次访问的时候，读取一次字段即可，后面可以直接访问到cachedValue.
            cachedValue = thisRef.requireArguments().getParcelable(argumentKey)
        }
        // A missing key leaves the cache null, so this throws and the next read tries the bundle
        // again.
        return cachedValue ?: throw IllegalArgumentException("缺少应有的字段: $argumentKey")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Reusing the existing bundle keeps the other argument keys.
        thisRef.arguments = (thisRef.arguments ?: Bundle()).apply { putParcelable(argumentKey, value) }
    }
}
