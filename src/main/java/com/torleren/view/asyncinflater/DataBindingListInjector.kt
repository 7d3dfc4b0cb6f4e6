/*
 * Fills a ViewGroup with data-binding item views, either synchronously with LayoutInflater or
 * through AsyncLayoutInflater. The bind extension receives the iterable and adapter first, and one
 * view is created for each element of the iterator it returns. Each new root view stores its
 * binding under the viewTag_dataBinding tag. DataBindingAdapter uses that tag both to decide
 * canReuse and to fetch the binding again in bindView. For each item the order is: tag the
 * binding, call onBindingCreated, add the root to the group, then call bindItemData.
 */
package com.torleren.view.asyncinflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torleren.lib_base.R

/**
 * 通过[ViewDataBinding]负责列表item的inflate
 */
internal class DataBindingListInjector {

    /**
     * DataBinding适配器
     */
    interface DataBindingAdapter<Binding : ViewDataBinding, Bean> : ViewAdapter<ViewGroup, Bean> {

        /**
         * [Binding]创建完成后的回调，在主线程中调用
         */
        @MainThread
        fun onBindingCreated(itemBinding: Binding)

        /** 进行item的数据绑定 */
        fun bindItemData(itemBinding: Binding, bean: Bean)

        /** Layout Resource ID */
        @get:MainThread
        @get:LayoutRes
        val layoutId: Int

        override fun canReuse(view: View): Boolean {
            // Only views whose tag holds a binding pass this check, which is true of every root
            // created by both inflate methods below.
            return view.getTag(R.id.viewTag_dataBinding) is ViewDataBinding
        }

        /**
         * Reads back the binding stored by the inflate methods and hands it to bindItemData, so
         * reused and new views are filled the same way.
         */
        override fun bindView(view: View, bean: Bean) {
            @Suppress("UNCHECKED_CAST")
            val itemBinding = view.getTag(R.id.viewTag_dataBinding) as Binding

            bindItemData(itemBinding, bean)
        }
    }

    companion object DataBindingInflater {
        /** 遍历[iterable]，同步填充view到[viewGroup]中，并通过[adapter]填充数据到view上 */
        @JvmStatic
        fun <Bean, Binding : ViewDataBinding> inflateDataBindings(
            viewGroup: ViewGroup,
            iterable: Iterable<Bean>?,
            adapter: DataBindingAdapter<Binding, Bean>
        ) {
            // A null result ends the call with no views inflated; otherwise one view is created
            // for each bean the iterator yields.
            val iterator = viewGroup.bind(iterable, adapter) ?: return
            val inflater = LayoutInflater.from(viewGroup.context)
            for (bean in iterator) {
                // attachToParent is false, so onBindingCreated sees the binding before the root is
                // added to viewGroup.
                DataBindingUtil.inflate<Binding>(inflater, adapter.layoutId, viewGroup, false).let {
                    it.root.setTag(R.id.viewTag_dataBinding, it) // 绑定Tag
                    adapter.onBindingCreated(it)
                    viewGroup.addView(it.root)
                    adapter.bindItemData(it, bean)
                }
            }
        }

        /** 遍历[iterable]，异步填充view到[viewGroup]中，并通过[adapter]填充数据到view上 */
        @JvmStatic
        fun <Bean, Binding : ViewDataBinding> inflateDataBindingsAsync(
            viewGroup: ViewGroup,
            iterable: Iterable<Bean>?,
            adapter: DataBindingAdapter<Binding, Bean>
        ) {
            val iterator = viewGroup.bind(iterable, adapter) ?: return
            val asyncInflater = AsyncLayoutInflater(viewGroup.context)
            for (bean in iterator) {
                asyncInflater.inflate(adapter.layoutId, viewGroup) { view ->
                    val itemBinding = DataBindingUtil.bind<Binding>(view)!!
                    itemBinding.root.setTag(R.id.viewTag_dataBinding, itemBinding) // 绑定Tag
                    adapter.onBindingCreated(itemBinding)
                    viewGroup.addView(itemBinding.root)
                    adapter.bindItemData(itemBinding, bean)
                }
            }
        }
    }
}
