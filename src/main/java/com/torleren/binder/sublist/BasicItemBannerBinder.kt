/*
 * Shows a sub-list of E entities inside a ViewPager2Banner for one row of ArrayType. E's class is
 * resolved by reflection from the subclass's first type argument. That class registers
 * createItemViewBinder in a MultiTypeAdapter, and each holder gets its own adapter. When the
 * indicator is enabled, it follows adapter changes and page selection. Binding is routed to
 * bindBanner, which fills the pages.
 */
package com.torleren.binder.sublist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.util.reflect.TypeArgumentResolver
import com.torleren.widget.ViewPager2Banner

/**
 * 以 [ViewPager2Banner] 展示子列表的 Binder
 */
abstract class BasicItemBannerBinder<E : Any, ArrayType, V : ViewBinding>(viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    ViewBindingItemBinder<ArrayType, V>(viewBindingInflater) {

    /**
     * Adapter中的实体类型，可以直接通过该Type在Register中获取ItemViewBinder对象。
     */
    private val entityClassLazy = lazy {
        try {
            // Index 0 refers to the first type parameter declared on BasicItemBannerBinder, E. Any
            // failure here is rethrown as IllegalArgumentException.
            val resolveTargetClass = TypeArgumentResolver.resolve<E>(
                BasicItemBannerBinder::class.java,
                javaClass,
                0
            )
            resolveTargetClass.toClass()
        } catch (e: Exception) {
            var c: Class<*> = javaClass
            // This skips anonymous subclasses so the message names the nearest named class. For
            // example, an object expression extending FooBinder reports FooBinder.
            while (c.isAnonymousClass) c = c.superclass as Class<*>
            throw IllegalArgumentException("无法获取范型实现类：$c", e)
        }
    }

    /**
     * Backed by lazy, so the reflection runs at most once per binder instance, on the first holder
     * creation.
     */
    open fun getEntityClass(): Class<E> = entityClassLazy.value

    /** The holder's banner: a subclass gives it here or through [getBannerView]. */
    open val ViewBindingHolder<ArrayType, V>.vpContent: ViewPager2Banner get() = getBannerView(this)

    open fun getBannerView(ofHolder: ViewBindingHolder<ArrayType, V>): ViewPager2Banner = ofHolder.vpContent

    /** The holder's indicator: a subclass gives it here or through [createIndicatorAnim]. */
    open val ViewBindingHolder<ArrayType, V>.indicatorAnim: SublistIndicatorListener get() = createIndicatorAnim(this)

    /**
     * 创建指示图标。
     */
    open fun createIndicatorAnim(ofHolder: ViewBindingHolder<ArrayType, V>): SublistIndicatorListener = ofHolder.indicatorAnim

    /** Puts [item]'s pages into the holder's banner. */
    open fun bindBanner(holder: ViewBindingHolder<ArrayType, V>, item: ArrayType) {}

    /**
     * Every bind goes to bindBanner. Its default body does nothing, so pages appear only if a
     * subclass overrides it.
     */
    override fun bind(holder: ViewBindingHolder<ArrayType, V>, item: ArrayType) = bindBanner(holder, item)

    /**
     * 创建子列表项的视图绑定器
     */
    abstract fun createItemViewBinder(): ItemViewBinder<E, *>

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
        // RecyclerView：(可横向可纵向) extends ViewGroup implements ScrollingView, NestedScrollingChild2
        val viewPager = getBannerView(holder).viewPager
        // A new adapter is made per holder, and only E is registered in it.
        val listAdapter = MultiTypeAdapter().also {
            it.register(getEntityClass(), createItemViewBinder())
        }
        viewPager.adapter = listAdapter
        val indicatorAnim = createIndicatorAnim(holder)
        // Dividers are updated even when the indicator is disabled. The listeners below are
        // registered only when it is enabled.
        indicatorAnim.updateDividers()
        if (indicatorAnim.isEnabled) {
            // Only onChanged is overridden, so this reacts to whole-dataset notifications and not
            // to item-range ones.
            viewPager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    // Visibility is updated from the new count before the selection, using the
                    // page ViewPager2 currently reports.
                    indicatorAnim.updateVisibility(listAdapter.itemCount)
                    updateIndicator(
                        listAdapter,
                        indicatorAnim,
                        viewPager.currentItem
                    )
                }
            })
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateIndicator(
                        listAdapter,
                        indicatorAnim,
                        position
                    )
                }
            })
        }
    }

    /**
     * Shared by both listeners above. It passes the item count and selected page to the indicator.
     * For example, 5 pages with page 2 selected gives updateSelection(5, 2).
     */
    private fun updateIndicator(
        adapter: RecyclerView.Adapter<*>,
        indicatorAnim: SublistIndicatorListener,
        position: Int
    ) {
        // isEnabled is checked again at call time, not only at registration.
        if (indicatorAnim.isEnabled.not()) return
        indicatorAnim.updateSelection(adapter.itemCount, position)
    }
}
