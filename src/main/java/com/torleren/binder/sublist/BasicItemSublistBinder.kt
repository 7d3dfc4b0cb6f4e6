/*
 * Shows a sub-list of E entities in a nested RecyclerView for one row of ArrayType, with snapping
 * and an optional position indicator. E's class is resolved by reflection, as in the banner
 * variant, and registered in a per-holder MultiTypeAdapter. All holders of the same binder class
 * share one RecycledViewPool from a class-keyed cache. When the indicator is enabled, it is
 * refreshed on whole-dataset changes and whenever scrolling comes to rest.
 */
package com.torleren.binder.sublist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.util.LazyHolder
import com.torleren.util.WeakValueCache
import com.torleren.util.reflect.TypeArgumentResolver
import com.torleren.widget.ParentTouchListener

abstract class BasicItemSublistBinder<E : Any, ArrayType, V : ViewBinding>(viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    ViewBindingItemBinder<ArrayType, V>(viewBindingInflater) {

    /**
     * Adapter中的实体类型，可以直接通过该Type在Register中获取ItemViewBinder对象。
     */
    private val entityClassLazy = lazy {
        try {
            // Index 0 refers to E, the first type parameter of BasicItemSublistBinder.
            val resolveTargetClass = TypeArgumentResolver.resolve<E>(
                BasicItemSublistBinder::class.java,
                javaClass,
                0
            )
            resolveTargetClass.toClass()
        } catch (e: Exception) {
            var c: Class<*> = javaClass
            // This climbs past anonymous subclasses so the error names a named binder class.
            while (c.isAnonymousClass) c = c.superclass as Class<*>
            throw IllegalArgumentException("无法获取范型实现类：$c", e)
        }
    }

    open fun getEntityClass(): Class<E> = entityClassLazy.value

    abstract val ViewBindingHolder<ArrayType, V>.rvContent: RecyclerView
    abstract val ViewBindingHolder<ArrayType, V>.indicatorAnim: SublistIndicatorListener

    /**
     * 创建子列表项的视图绑定器
     */
    abstract fun createItemViewBinder(
        holder: ViewBindingHolder<ArrayType, V>,
        parent: ViewGroup,
    ): ItemViewBinder<E, *>

    /**
     * 对齐方式
     * PagerSnapHelper
     */
    open fun createSnapHelper(): SnapHelper {
        return PagerSnapHelper()
    }


    override fun onViewHolderCreated(
        holder: ViewBindingHolder<ArrayType, V>,
        group: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, group)
        val mRecyclerView = holder.rvContent
        // The layout manager must already be set and must be a LinearLayoutManager. Otherwise this
        // cast throws.
        val mLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        // Sets how many inner items are prefetched when this nested list is about to come on
        // screen.
        mLayoutManager.initialPrefetchItemCount = 4
        // Keyed by javaClass, so rows bound by the same binder class reuse inner item views from
        // one pool. Each anonymous subclass gets its own key.
        mRecyclerView.setRecycledViewPool(
            recycledPoolCache[javaClass].get(
                holder.context
            )
        )
        val listAdapter = MultiTypeAdapter().also {
            // createItemViewBinder runs once per holder and receives that holder and the parent
            // group.
            it.register(getEntityClass(), createItemViewBinder(holder, group))
        }
        mRecyclerView.adapter = listAdapter
        //对齐方式
        createSnapHelper().attachToRecyclerView(mRecyclerView)
        mRecyclerView.setOnTouchListener(ParentTouchListener())
        val indicatorAnim = holder.indicatorAnim
        indicatorAnim.updateDividers()
        // The adapter observer and scroll listener exist only when the indicator is enabled at
        // holder creation.
        if (indicatorAnim.isEnabled) {
            val adapterDataListener = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    indicatorAnim.updateVisibility(listAdapter.itemCount)
                    updateIndicator(
                        mLayoutManager,
                        listAdapter,
                        indicatorAnim
                    )
                }
            }
            mRecyclerView.adapter?.registerAdapterDataObserver(adapterDataListener)
            val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    //SCROLL_STATE_IDLE：表示 滑动停止状态
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateIndicator(
                            mLayoutManager,
                            listAdapter,
                            indicatorAnim
                        )
                    }
                }
            }
            mRecyclerView.addOnScrollListener(scrollListener)
        }
    }

    companion object {
        /**
         * A cache miss creates a LazyHolder wrapping a new RecycledViewPool. The pool itself is
         * created only when get is first called with a context.
         */
        private val recycledPoolCache =
            WeakValueCache<Class<out BasicItemSublistBinder<*, *, *>>, LazyHolder<RecyclerView.RecycledViewPool>> {
                LazyHolder { RecyclerView.RecycledViewPool() }
            }
    }

    private fun updateIndicator(
        mLayoutManager: LinearLayoutManager,
        adapter: RecyclerView.Adapter<*>,
        indicatorAnim: SublistIndicatorListener,
    ) {
        if (indicatorAnim.isEnabled.not()) return
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, for
        // example mid-snap. That case is mapped to 0, so with 3 items the indicator gets
        // updateSelection(3, 0).
        val position = mLayoutManager.findFirstCompletelyVisibleItemPosition()
            .let { if (it < 0) 0 else it }
        indicatorAnim.updateSelection(adapter.itemCount, position)
    }
}
