/*
 * Property delegate for a list of Parcelables in a Fragment's arguments bundle under argumentKey.
 * The first successful read is cached. setValue stores the list through BundleUtils.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 处理从 [Fragment] [arguments] 中读取/设置 [List<Parcelable>] 的代理属性.
 */
class ParcelableListArgumentProperty<T : Parcelable>(private val argumentKey: String) :
        ReadWriteProperty<Fragment, List<T>> {

    /**
     * Filled only by getValue; setValue does not refresh it.
     */
    private var cachedList: List<T>? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): List<T> {
        if (cachedList == null) {
            cachedList = thisRef.requireArguments().getParcelableArrayList<T>(argumentKey)
        }
        // A missing key leaves the cache null, so this throws and later reads retry the bundle.
        return cachedList ?: throw IllegalArgumentException("缺少应有的字段: $argumentKey")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: List<T>) {
        // Writing into the existing bundle keeps the other argument keys.
        thisRef.arguments = (thisRef.arguments ?: Bundle()).apply { BundleUtils.putParcelableList(this, argumentKey, value) }
    }
}
