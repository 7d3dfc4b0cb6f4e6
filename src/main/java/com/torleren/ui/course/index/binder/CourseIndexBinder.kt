/*
 * Binds the whole course home header: one ItemCourseHeadBinding row whose CourseViewHolder holds
 * three nested holders. Each nested holder is paired in init with a child binder and a selector.
 * The selector picks that binder's part of CourseIndexHeader: the flash list, the courseType list
 * or the header itself. Clicks from the children are routed to the three abstract callbacks. After
 * each bind, the content menu's bottom edge is reported through bottomChangedListener, and the
 * direction area is hidden for packages listed in AppConstants.LITE_HOST_PACKAGES.
 */
package com.torleren.ui.course.index.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import com.drakeet.multitype.notifyItemChanged
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppConstants
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.CourseType
import com.torleren.bean.main.Flash
import com.torleren.binder.ParentChildBinder
import com.torleren.binder.banner.FlashBannerBinder
import com.torleren.component_list.databinding.ItemCourseHeadBinding

/**
 * 描述：课程首页。
 */

internal abstract class CourseIndexBinder(activity: Activity) : ParentChildBinder<CourseIndexHeader, CourseViewHolder>() {

    /**
     * Starts as a no-op, so binding works before anyone assigns it. It receives the content menu's
     * bottom in pixels, relative to that view's parent.
     */
    var bottomChangedListener: ((bottom: Int) -> Unit) = {}

    init {
        addChildBinder(CourseIndexHeader::flash, CourseViewHolder::vhBanner, object : FlashBannerBinder(activity, 0, decoration = true) {
            override fun onFlashClick(item: Flash) {
                onBannerFlash(item)
            }
            /**
             * 广告关闭回调
             * @param ad 被关闭的广告
             */
            override fun onAdClose(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
                // holder.item is the banner list. The search compares lists by identity (===), so
                // only the header that owns that exact list instance matches. If no header
                // matches, the closed ad stays and nothing is refreshed.
                holder.item?.run {
                    //查找holder.item对应的CourseIndexHeader。
                    (this@CourseIndexBinder.adapterItems.filterIsInstance<CourseIndexHeader>()
                            .firstOrNull { it.flash === this })?.run {
                        flash.remove(ad)//删除对应关闭的广告对象。
                        // The whole header row is rebound, so the banner is redrawn without the
                        // removed ad.
                        this@CourseIndexBinder.adapter.notifyItemChanged(this)//刷新对应view
                    }
                }
            }
        })

        addChildBinder(CourseIndexHeader::courseType, CourseViewHolder::vhContentMenu, object : CourseContentMenuBinder() {
            override fun onCourseTypeClick(item: CourseType) {
                this@CourseIndexBinder.onCourseTypeClick(item)
            }
        })

        // The identity selector hands the whole CourseIndexHeader to the direction binder.
        addChildBinder({ it }, CourseViewHolder::vhDirection, object : CourseDirectionBinder() {
            override fun openFlash(flash: Flash) {
                onDirectionFlash(flash)
            }
        })
    }

    /**
     * The layout is inflated with attachToRoot set to false, because the RecyclerView attaches
     * item views itself.
     */
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): CourseViewHolder =
            CourseViewHolder(ItemCourseHeadBinding.inflate(inflater, parent, false))

    /**
     * 广告点击。
     */
    abstract fun onBannerFlash(item: Flash)

    /**
     * 课程标签点击事件。
     */
    abstract fun onCourseTypeClick(item: CourseType)

    /**
     * 方向选择点击。
     */
    abstract fun onDirectionFlash(flash: Flash)

    override fun onBindViewHolder(holder: CourseViewHolder, item: CourseIndexHeader) {
        holder.itemView.run {
            //当前view已经完成布局，并且不需要重新布局的情况下立即返回高度。
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested)
                // The view is already laid out and no layout is pending, so its bottom is current.
                // Otherwise the code waits for the next layout, so it does not report a stale or
                // zero bottom.
                bottomChangedListener(holder.vhContentMenu.itemView.bottom)
            else doOnNextLayout { bottomChangedListener(holder.vhContentMenu.itemView.bottom) }
        }

        //包名在列表中时隐藏方向选择
        if(holder.context.packageName in AppConstants.LITE_HOST_PACKAGES) {
            // The package name does not change while the app runs, so for those packages this area
            // stays hidden on every bind.
            holder.vhDirection.itemView.visibility = View.GONE
        }
    }

}
