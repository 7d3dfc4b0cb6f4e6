/*
 * Binds a sub-list item by handing its data array to the nested RecyclerView's adapter. Subclasses
 * supply the view binding and rvContent, and DataProvider is the contract every bound item must
 * meet.
 */
package com.torleren.binder.sublist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder

/**
 * 子列表页面部Binder
 */
abstract class BaseSublistBinder<E : Any, ArrayType: BaseSublistBinder.DataProvider<E>, V : ViewBinding>(
    viewBindingInflater: (inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean) -> V,
) : BasicItemSublistBinder<E, ArrayType, V>(viewBindingInflater) {

    override fun onBindViewHolder(holder: ViewBindingHolder<ArrayType, V>, item: ArrayType) {
        // Assumes the nested list's adapter is a MultiTypeAdapter; any other adapter type makes
        // this cast throw.
        val adapter = holder.rvContent.adapter as MultiTypeAdapter
        adapter.items = item.data.asList()
        adapter.notifyDataSetChanged()
    }

    interface DataProvider<E>{
        val data: Array<E>
    }

}
