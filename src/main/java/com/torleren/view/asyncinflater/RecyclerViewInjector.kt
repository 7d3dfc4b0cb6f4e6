/*
 * Fills a ViewGroup directly from a RecyclerView.Adapter without a RecyclerView, creating one
 * ViewHolder per adapter position. createViewsWith first hands positions 0 until itemCount to
 * ViewGroupBinder.bindItems, together with a ViewAdapter that rebinds existing views. Only a
 * non-null iterator from that call reaches the creator lambda. Each created item view carries its
 * holder and the adapter's class name as tags, and these are what canReuse and bindView read
 * later.
 */
package com.torleren.view.asyncinflater

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewHelper
import com.torleren.lib_base.R
import com.torleren.util.AppTaskExecutor

/**
 * 通过[View]负责列表item的inflate
 */
internal class RecyclerViewInjector {
    companion object RecyclerViewInflater {
        /**
         * 遍历[adapter]创建的item的view到[viewGroup]中。
         */
        fun <VG : ViewGroup, VH : RecyclerView.ViewHolder> populateViews(viewGroup: VG, adapter: RecyclerView.Adapter<VH>) {
            // This name is stored on each item view so that canReuse in createViewsWith matches it
            // against the same adapter class.
            val binderClassName = adapter.javaClass.name
            createViewsWith(viewGroup, adapter) { iterator ->
                iterator.forEach { i ->
                    val viewType = adapter.getItemViewType(i)
                    val itemHolder = adapter.onCreateViewHolder(viewGroup, viewType)
                    itemHolder.itemView.setTag(R.id.viewTag_viewHolder, itemHolder)
                    RecyclerViewHelper.changeViewType(itemHolder, viewType) // 设置ViewType
                    itemHolder.itemView.setTag(R.id.viewTag_injectorClassName, binderClassName)
                    viewGroup.addView(itemHolder.itemView) // 添加至ViewGroup
                    // The view is added first, then bound with an empty payload list, which is a
                    // full bind at position i.
                    adapter.onBindViewHolder(itemHolder, i, emptyList())
                }
            }
        }

        /**
         * 遍历[adapter]创建的item的view到[viewGroup]中。
         */
        fun <VG : ViewGroup, VH : RecyclerView.ViewHolder> populateViewsAsync(viewGroup: VG, adapter: RecyclerView.Adapter<VH>) {
            val binderClassName = adapter.javaClass.name
            createViewsWith(viewGroup, adapter) { iterator ->
                iterator.forEach { i ->
                    AppTaskExecutor.executeWithCallback(
                        { // 创建ViewHolder
                            // The first block builds and tags the holder and returns it, and
                            // AppTaskExecutor hands that holder to the second block, which adds
                            // and binds it. Each pair of blocks captures its own i, so a holder is
                            // bound at the position it was created for.
                            val viewType = adapter.getItemViewType(i)
                            val itemHolder = adapter.onCreateViewHolder(viewGroup, viewType)
                            itemHolder.itemView.setTag(R.id.viewTag_viewHolder, itemHolder)
                            RecyclerViewHelper.changeViewType(itemHolder, viewType)
                            itemHolder.itemView.setTag(R.id.viewTag_injectorClassName, binderClassName)
                            itemHolder
                        }, { // 添加至ViewGroup并绑定数据
                            viewGroup.addView(it.itemView)
                            adapter.onBindViewHolder(it, i, emptyList())
                        })
                }
            }
        }

        private inline fun <VG : ViewGroup, VH : RecyclerView.ViewHolder> createViewsWith(
            viewGroup: VG,
            adapter: RecyclerView.Adapter<VH>,
            viewCreator: (Iterator<Int>) -> Unit
        ) {
            val className = adapter.javaClass.name
            // For itemCount 3 this range yields positions 0, 1 and 2, which become the Int beans
            // of the ViewAdapter below.
            val iterator = (0 until adapter.itemCount)
            // 依据Adapter的相关信息，判断是否可以直接重用已存在的View
            val viewAdapter = object : ViewAdapter<ViewGroup, Int> {
                override fun canReuse(view: View): Boolean {
                    // 类名必须一致
                    return view.getTag(R.id.viewTag_injectorClassName) == className
                }

                @Suppress("UNCHECKED_CAST")
                override fun bindView(view: View, bean: Int) {
                    // Recovers the ViewHolder stored as a tag when the view was created and
                    // rebinds it at the given position with an empty payload list.
                    adapter.onBindViewHolder(view.getTag(R.id.viewTag_viewHolder) as VH, bean, emptyList())
                }
            }
            ViewGroupBinder.bindItems(viewGroup, iterator, viewAdapter)?.let {
                viewCreator(it)
            }
        }

    }
}
