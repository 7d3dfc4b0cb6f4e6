/*
 * Binds a List<Flash> into a banner row of a list. Each subclass supplies the banner, its
 * controller and its indicator for each holder. When a holder is created, the indicator is reset
 * and then registered as a page listener once the banner's ViewPager exists. On bind, the data
 * goes into the controller, which is then started, and into the indicator, which is then moved to
 * the current page. Attaching and detaching the view adds and removes an observer on the
 * containing fragment's lifecycle, so auto-play runs only while that fragment is resumed.
 */
package com.torleren.binder.banner2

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
import com.torleren.util.kotlin.containingFragment
import com.torleren.widget.BGABanner

/**
 * 广告block.
 *
 */
abstract class AbsBannerBinder<Flash, BannerController : Banner2BinderBase<Flash>, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : ViewBindingItemBinder<List<Flash>, V>(viewBindingInflater) {

    /**
     * Starts auto-play on ON_RESUME and stops it on ON_PAUSE. Other events are ignored, and
     * nothing happens while banner is null.
     */
    class BannerAutoPlayController : LifecycleEventObserver {

        var banner: BGABanner? = null

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                banner?.startAutoPlay()
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                banner?.stopAutoPlay()
            }
        }
    }

    abstract val ViewBindingHolder<List<Flash>, V>.vpBanner: BGABanner

    abstract val ViewBindingHolder<List<Flash>, V>.bannerController: BannerController

    abstract val ViewBindingHolder<List<Flash>, V>.indicatorAnim: BannerIndicatorListener<Flash>

    /**
     * Looked up once per holder and cached under R.id.parentFragment. If there is no containing
     * fragment, no lifecycle observer is ever registered.
     */
    private val ViewBindingHolder<List<Flash>, V>.parentFragment: Fragment? by
        LazyViewHolderProperty(R.id.parentFragment) { it.itemView.containingFragment }

    /**
     * Cached per holder, so the same instance is added on attach and removed on detach.
     */
    private val ViewBindingHolder<List<Flash>, V>.bannerAutoPlayController: LifecycleEventObserver by
        LazyViewHolderProperty(R.id.bannerAutoPlayController) {
            BannerAutoPlayController().apply {
                banner = it.vpBanner
            }
        }


    @CallSuper
    override fun bind(
        holder: ViewBindingHolder<List<Flash>, V>,
        data: List<Flash>
    ) {
        val controller = holder.bannerController
        controller.setItems(data)
        // The controller is started only after it has received the new items.
        controller.start()

        val indicator = holder.indicatorAnim.apply {
            bindData(data)
        }

        val vpBanner = holder.vpBanner
        //更新指示器位置
        indicator.onPageSelected(vpBanner.viewPager.currentItem)
    }

    override fun onViewAttachedToWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewAttachedToWindow(holder)
        holder.parentFragment?.lifecycle?.addObserver(holder.bannerAutoPlayController)
    }

    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewDetachedFromWindow(holder)
        holder.parentFragment?.lifecycle?.removeObserver(holder.bannerAutoPlayController)
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<List<Flash>, V>,
        vp: ViewGroup
    ) {
        super.onViewHolderCreated(holder, vp)

        holder.indicatorAnim.apply {
            reset()
        }


        // The listener is added only when the banner reports that its ViewPager has been created.
        holder.vpBanner.onViewPagerCreated = {
            /*
            叠加页面滑动监听
            */
            it.addOnPageChangeListener(holder.indicatorAnim)
        }
    }
}
