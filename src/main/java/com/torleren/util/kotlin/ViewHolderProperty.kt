package com.torleren.util.kotlin

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value kept with a view holder, as a tag of its item view under [id]. */
class ViewHolderProperty<H : RecyclerView.ViewHolder, V>(@IdRes private val id: Int) : ReadWriteProperty<H, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: H, property: KProperty<*>): V = thisRef.itemView.getTag(id) as V

    override fun setValue(thisRef: H, property: KProperty<*>, value: V) {
        thisRef.itemView.setTag(id, value)
    }
}

/** A value made by [factory] for each view holder on first read, then kept as a tag of its item view under [id]. */
class LazyViewHolderProperty<H : RecyclerView.ViewHolder, V>(
    @IdRes private val id: Int,
    private val factory: (H) -> V
) : ReadOnlyProperty<H, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: H, property: KProperty<*>): V =
        thisRef.itemView.getTag(id) as V? ?: factory(thisRef).also { thisRef.itemView.setTag(id, it) }
}
