/*
 * Hosts ViewAd views in list rows. Each holder is a bare FrameLayout; each bind clears it,
 * attaches the holder's dislike handler and lets the ad add itself. When fired, the handler
 * removes the holder's current item from the adapter's list and notifies the removal. In
 * full-screen mode the row's height is set to match its parent when attached.
 */
package com.torleren.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.torleren.adapter.ViewHolder
import com.torleren.bean.ViewAd
import com.torleren.component_base.R
import com.torleren.util.kotlin.LazyViewHolderProperty

/**
 * 承载[ViewAd]的容器Binder
 */
class ViewAdBinder(private val activity: Activity, private val isFullScreen: Boolean = false) :
    BaseViewHolderBinder<ViewAd, ViewHolder<ViewAd>>() {

    /**
     * Reads viewHolder.item when the dislike fires and ignores the ad argument, so it removes
     * whatever the holder shows at that moment.
     */
    private class DislikeHandler(private val viewHolder: ViewHolder<ViewAd>, private val binder: ViewAdBinder) : (ViewAd) -> Unit {
        override fun invoke(ad: ViewAd) {
            val item = viewHolder.item ?: return
            // 将广告从列表中删除。
            (binder.adapterItems as? MutableList<Any>)?.run {
                val indexOf = indexOf(item)
                if (indexOf != -1) {
                    removeAt(indexOf)
                    binder.adapter.notifyItemRemoved(indexOf)
                }
            }
        }
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<ViewAd> =
        ViewHolder(FrameLayout(parent.context))

    /**
     * The factory gets the holder and this binder, so each handler is tied to one holder, keyed by
     * R.id.adDislikeListener.
     */
    private val dislikeListenerProperty =
        LazyViewHolderProperty<ViewHolder<ViewAd>, (ViewAd) -> Unit>(R.id.adDislikeListener) {
            DislikeHandler(it, this)
        }

    private val ViewHolder<ViewAd>.dislikeListener: (ViewAd) -> Unit
            by dislikeListenerProperty

    override fun bindItem(holder: ViewHolder<ViewAd>, ad: ViewAd) {
        (holder.itemView as FrameLayout).run {
            removeAllViews()//每次设置不删除则可能View被重复添加
            ad.setDislikeListener(activity, holder.dislikeListener)
            ad.addToParent(this)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<ViewAd>) {
        super.onViewAttachedToWindow(holder)
        if (!isFullScreen) {
            return
        }
        holder.itemView.run {
            // Only height is forced to MATCH_PARENT; width keeps its existing value.
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

}
