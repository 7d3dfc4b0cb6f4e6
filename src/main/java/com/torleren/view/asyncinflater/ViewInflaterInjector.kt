/*
 * Inflates item views into a ViewGroup, one for each element of the iterator returned by
 * ViewGroupBinder.bindItems, which receives the adapter first; a null iterator ends the call.
 * inflateItems creates views synchronously through ViewFactoryAdapter.createView. The two async
 * variants pass a view factory to AsyncLayoutInflater and finish in its callback by calling
 * onViewInflated, addView and bindView, in that order. inflateWithAdapter only relaxes the Bean
 * bound and then delegates to inflateItems.
 */
package com.torleren.view.asyncinflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnyThread
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread

/**
 * 业务适配实现于View相关联的工具类
 * */
internal class ViewInflaterInjector {
    companion object ViewInflaterHelper {

        /** 遍历[beanIterable]，同步填充view到[VG]中，并通过[adapter]填充数据到view上 */
        @JvmStatic
        fun <Bean : Any, VG : ViewGroup> inflateItems(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            adapter: ViewFactoryAdapter<VG, Bean>
        ) {
            val iterator = ViewGroupBinder.bindItems(viewGroup, beanIterable, adapter) ?: return
            val inflater = LayoutInflater.from(viewGroup.context)
            // Each created view is added to viewGroup before bindView runs, so the adapter always
            // binds a view that already has its parent.
            for (bean in iterator) {
                adapter.createView(inflater, viewGroup).apply {
                    viewGroup.addView(this)
                    adapter.bindView(this, bean)
                }
            }
        }

        /** [inflateItems] for [items] that may hold nulls: one view of [factoryAdapter] each. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <VG : ViewGroup, Bean> inflateWithAdapter(viewGroup: VG, items: Iterable<Bean>?, factoryAdapter: ViewFactoryAdapter<VG, Bean>) =
            inflateItems(viewGroup, items as Iterable<Any>?, factoryAdapter as ViewFactoryAdapter<VG, Any>)

        /** 遍历[beanIterable]，异步填充view到[VG]中，并通过[adapter]填充数据到view上 */
        @JvmStatic
        fun <Bean : Any, VG : ViewGroup> inflateItemsAsync(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            adapter: AsyncViewAdapter<VG, Bean>
        ) {
            val iterator = ViewGroupBinder.bindItems(viewGroup, beanIterable, adapter) ?: return
            val asyncInflater = AsyncLayoutInflater(viewGroup.context)
            for (bean in iterator) {
                // The factory lambda ignores its parent argument and always passes viewGroup to
                // onCreateView. The returned view must not already have a parent, since the
                // callback calls addView on it.
                asyncInflater.inflate({ inflater, _ -> adapter.onCreateView(inflater, viewGroup) }, viewGroup) { view ->
                    adapter.onViewInflated(view)
                    // onViewInflated runs before the view joins viewGroup, and bindView runs
                    // after.
                    viewGroup.addView(view)
                    adapter.bindView(view, bean)
                }
            }
        }

        /** 遍历[beanIterable]，异步填充view到[VG]中，并通过[adapter]填充数据到view上 */
        @JvmStatic
        fun <Bean : Any, VG : ViewGroup> inflateItemsAsyncWithLayout(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            @LayoutRes layoutId: Int,
            adapter: AsyncViewAdapter<VG, Bean>
        ) {
            // Follows the same flow as inflateItemsAsync, except that every item is built from the
            // single layoutId, so the adapter's onCreateView is not called here.
            val iterator = ViewGroupBinder.bindItems(viewGroup, beanIterable, adapter) ?: return
            val asyncInflater = AsyncLayoutInflater(viewGroup.context)
            for (bean in iterator) {
                // attachToRoot is false, so the parent only supplies layout params, and the view
                // is added to viewGroup in the callback below.
                asyncInflater.inflate({ inflater, parent -> inflater.inflate(layoutId, parent, false) }, viewGroup) { view ->
                    adapter.onViewInflated(view)
                    viewGroup.addView(view)
                    adapter.bindView(view, bean)
                }
            }
        }
    }

    /**
     * View适配器
     * */
    interface ViewFactoryAdapter<VG : ViewGroup, Bean> : ViewAdapter<VG, Bean> {
        /** 构建view */
        @MainThread
        fun createView(inflater: LayoutInflater, parent: VG): View
    }

    /**
     * 支持异步的view适配器
     * */
    interface AsyncViewAdapter<VG : ViewGroup, Bean> : ViewAdapter<VG, Bean> {
        /** 构建view */
        @AnyThread
        fun onCreateView(inflater: LayoutInflater, parent: VG): View

        /**
         * View构建完成回调，可对view进行基础配置
         * 该回调在主线程中调用
         */
        @MainThread
        fun onViewInflated(view: View)
    }

}
