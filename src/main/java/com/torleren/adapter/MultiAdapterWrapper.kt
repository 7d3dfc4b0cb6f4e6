/*
 * Joins several adapters into one list. Positions run through the adapters in order, and each
 * adapter's view types are shifted by the sum of the type counts of the adapters before it, so
 * types from different adapters never collide. On creation, the global type is decoded into an
 * owning adapter and a local type, and both are stored on the holder. On binding, the local type
 * is passed to RecyclerViewHelper, the position is made local, and the owner binds the holder.
 * Each adapter's getViewTypeCount must be greater than every type it returns.
 */
package com.torleren.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewHelper
import com.torleren.lib_base.R
import com.torleren.util.kotlin.ViewHolderProperty

open class MultiAdapterWrapper<Adapter, ViewHolder : RecyclerView.ViewHolder>(private val adapters: MutableList<Adapter> = mutableListOf())
    : RecyclerView.Adapter<ViewHolder>() where Adapter : RecyclerView.Adapter<ViewHolder>, Adapter : MultiAdapterWrapper.ViewTypeProvider {

    /**
     * 多套Adapter实现使用的Adapter类型。
     * */
    interface ViewTypeProvider {
        /**
         * [Adapter.getItemViewType] 数目的配置
         * */
        fun getViewTypeCount(): Int
    }

    private val adapterProperty = ViewHolderProperty<ViewHolder, Adapter?>(R.id.multiAdapterId_adapter)
    /**
     * The owning adapter is stored per holder; onCreateViewHolder sets it and onBindViewHolder
     * reads it.
     */
    private var ViewHolder.adapter: Adapter? by adapterProperty

    private val realViewTypeProperty = ViewHolderProperty<ViewHolder, Int?>(R.id.multiAdapterId_realViewType)
    /**
     * The adapter-local view type, stored at creation so binding can hand it to the owner.
     */
    private var ViewHolder.realViewType: Int? by realViewTypeProperty

    fun addAdapter(adapter: Adapter) {
        adapters.add(adapter)
    }

    override fun getItemCount(): Int {
        var count = 0
        adapters.forEach { count += it.itemCount }
        return count
    }

    /**
     * Example: A has 3 items and 2 types, B has 4 items and 3 types. For position 5, A's count 3
     * is not above 5, so the offset becomes 2 and the position 2; B's count 4 is above 2, so the
     * result is 2 plus B's type for position 2. A position past all items returns the total type
     * count.
     */
    override fun getItemViewType(position: Int): Int {
        var realViewType = 0
        var realPosition = position
        adapters.forEach { adapter ->
            val itemCount = adapter.itemCount
            if (itemCount > realPosition) {
                return realViewType + adapter.getItemViewType(realPosition)
            }
            realViewType += adapter.getViewTypeCount()
            realPosition -= itemCount
        }
        return realViewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val viewType = holder.itemViewType

        // The local type is given to changeViewType before binding, and the global type saved
        // above is passed back afterwards; the !! requires a holder created by this wrapper.
        holder.realViewType!!.let { RecyclerViewHelper.changeViewType(holder, it) }

        // The adapters before the owner; the sum of their item counts is the owner's start offset.
        val previous = adapters.takeWhile { it != holder.adapter }

        var itemCount = 0
        previous.forEach { itemCount += it.itemCount }

        //找出适配器后，优先使用新的position，给新的viewType
        holder.adapter?.onBindViewHolder(holder, position - itemCount)

        //还原“脏数据”
        RecyclerViewHelper.changeViewType(holder, viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var realViewType = viewType
        adapters.forEach { adapter ->
            val viewTypeCount = adapter.getViewTypeCount()
            // Example: with global type 3 and A having 2 types, A is skipped and 3 - 2 leaves 1; B
            // has 3 types, 3 is above 1, so B creates the holder with type 1.
            if (viewTypeCount <= realViewType) {
                realViewType -= viewTypeCount
            } else {
                val holder = adapter.onCreateViewHolder(parent, realViewType)
                holder.adapter = adapter
                holder.realViewType = realViewType
                return holder
            }
        }
        // Reached only when viewType is at or above the sum of all type counts.
        throw IllegalArgumentException("viewType is ${realViewType} but can not find match DataBindingViewHolder")
    }
}
