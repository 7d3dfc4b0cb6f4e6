/*
 * Binds a list of items to a banner row in a list. Each bind hands the list to the subclass's
 * controller and indicator listener. Attach and detach hook a per-holder auto-play observer into
 * the enclosing fragment's lifecycle. Subclasses supply the controller, indicator listener and
 * banner for a holder. onViewHolderCreated runs before any bind, so the indicator is reset and set
 * to join the pager once the pager exists.
 */
package com.torleren.binder.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.component_list.R
import com.torleren.util.kotlin.LazyViewHolderProperty
import com.torleren.widget.BGABanner

/**
 * @param Flash 该binder所关联的业务数据类型
 * @param BannerController 控制banner播放、数据刷新的控制器
 * @param viewBindingInflater 传递给父类的viewBindingInflater
 */
abstract class AbsBannerBinder<Flash, BannerController : BannerBinderBase<Flash>, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : ViewBindingItemBinder<List<Flash>, V>(viewBindingInflater) {

    /**
     * viewHolder对应的view 所在的 fragment的引用
     */
    private val ViewBindingHolder<List<Flash>, V>.parentFragment: Fragment? by LazyViewHolderProperty(R.id.parentFragment, ParentFragmentFinder)
    /**
     * One observer per holder, built on first use and pointed at that holder's banner, so adding
     * it on attach and removing it on detach always refer to the same instance.
     */
    private val ViewBindingHolder<List<Flash>, V>.bannerAutoPlayController: LifecycleEventObserver by LazyViewHolderProperty(R.id.bannerAutoPlayController) { holder: ViewBindingHolder<List<Flash>, V> ->
        BannerAutoPlayController().apply {
            this.banner = holder.getBanner()
        }
    }

    abstract fun ViewBindingHolder<List<Flash>, V>.getController(): BannerController

    /**
     * 返回 IndicatorListener
     */
    abstract fun ViewBindingHolder<List<Flash>, V>.getIndicatorListener(): BannerIndicatorListener<Flash>

    /**
     * 获取banner
     */
    abstract fun ViewBindingHolder<List<Flash>, V>.getBanner(): BGABanner

    @CallSuper
    override fun onBindViewHolder(holder: ViewBindingHolder<List<Flash>, V>, item: List<Flash>) {
        holder.getController().apply {
            // setItems runs before start, so start acts on the list just bound.
            setItems(item)
            start()
        }
        holder.getIndicatorListener().apply {
            bindData(item)

            //第一次绑定数据后要手动设置第一项的选中效果
            onPageSelected(holder.getBanner().viewPager.currentItem)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewAttachedToWindow(holder)
        // If the fragment is already resumed, the lifecycle replays ON_RESUME to the new observer,
        // so auto-play starts at once; when no fragment is found, nothing is observed and
        // auto-play is not tied to the lifecycle.
        holder.parentFragment?.lifecycle?.addObserver(holder.bannerAutoPlayController)
    }

    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewDetachedFromWindow(holder)
        // Removing the observer on detach keeps an off-screen banner from restarting on the
        // fragment's next resume.
        holder.parentFragment?.lifecycle?.removeObserver(holder.bannerAutoPlayController)
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<List<Flash>, V>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.getIndicatorListener().reset()
        // The pager may not exist yet, so the indicator listener is added through this callback
        // when the banner creates it.
        holder.getBanner().onViewPagerCreated = {
            /**
             * 给viewPager添加页签监听
             */
            it.addOnPageChangeListener(holder.getIndicatorListener())
        }
    }

    /**
     * 跟随 Fragment 生命周期进行banner状态控制
     * ON_RESUME [BGABanner.D]
     * ON_PAUSE [BGABanner.E]
     */
    class BannerAutoPlayController : LifecycleEventObserver {
        var banner: BGABanner? = null
        /**
         * Only resume and pause matter; every other event, and a null banner, does nothing.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    banner?.startAutoPlay()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    banner?.stopAutoPlay()
                }
                else -> {
                }
            }
        }
    }

}
