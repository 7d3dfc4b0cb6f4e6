/*
 * Binds one full-screen video item and routes taps on its views to abstract hooks that subclasses
 * implement. onBindViewHolder only sets view state from the item. onViewHolderCreated attaches the
 * listeners once per holder, and each listener reads holder.item when tapped, so it follows
 * whatever item a recycled holder shows at that moment. The like state is written by bindLike,
 * both during binding and after the login check that a like tap goes through.
 */
package com.torleren.ui.base.tiktok

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.drakeet.multitype.notifyItemChanged
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.bean.user.Talker
import com.torleren.binder.BaseViewHolderBinder
import com.torleren.component_tiktok.R
import com.torleren.component_tiktok.databinding.ItemMainTabMainTiktokBinding
import com.torleren.viewModel.setImageUrl

/**
 * Subclasses supply every action through the abstract methods, and this base class only binds
 * views and dispatches clicks.
 */
abstract class VideoBinder<TikTokVideoInfo : BaseTikTokVideoInfo> : BaseViewHolderBinder<TikTokVideoInfo, TiktokViewHolder<TikTokVideoInfo>>() {

    override fun onBindViewHolder(holder: TiktokViewHolder<TikTokVideoInfo>, item: TikTokVideoInfo) {
        val viewBinding = holder.viewBinding

        viewBinding.cover.setImageUrl(item.cover, R.drawable.tiktok_recommend)

        viewBinding.titleText.text = item.title

        viewBinding.header.setImageUrl(item.talkerObj?.icon, R.drawable.default_head_icon)
        // let is called without ?. so it also runs for a null talker or name, and null or "" both
        // fall back to the app_name string.
        viewBinding.talkerName.text = item.talkerObj?.name.let { if (it.isNullOrEmpty()) holder.getString(R.string.app_name) else it }
        viewBinding.talkerSummary.run {
            text = item.talkerObj?.brief
            // text is read back right after being set, so a null, empty or whitespace-only brief
            // hides the summary.
            isGone = text.isNullOrBlank()
        }

        viewBinding.fullVideo.run {
            // Position 0 of jumpEntry feeds fullVideo and position 1 feeds fullCourse. A
            // one-element list shows only fullVideo, and a null list hides both.
            val fullJumpEntry = item.jumpEntry?.getOrNull(0)
            isGone = fullJumpEntry == null
            text = fullJumpEntry?.title
        }
        viewBinding.fullCourse.run {
            val courseJumpEntry = item.jumpEntry?.getOrNull(1)
            isGone = courseJumpEntry == null
            text = courseJumpEntry?.title
        }
        viewBinding.comments.text = item.commentNum
        holder.bindLike(item)
    }

    abstract fun onCoverPlay(item: TikTokVideoInfo, play: ImageView)

    abstract fun playVideo(item: TikTokVideoInfo, play: View)

    abstract fun onActionMenu(item: TikTokVideoInfo, holder: TiktokViewHolder<TikTokVideoInfo>)

    abstract fun checkLoginThen(item: TikTokVideoInfo, callback: () -> Unit)

    abstract fun showItemCover(item: TikTokVideoInfo)

    abstract fun openTalker(talker: Talker)

    abstract fun openJumpEntry(jumpEntry: BaseTikTokVideoInfo.JumpEntry)


    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): TiktokViewHolder<TikTokVideoInfo> {
        return TiktokViewHolder(ItemMainTabMainTiktokBinding.inflate(inflater, parent, false))
    }

    /**
     * Listeners are set once here rather than on each bind, and a tap before any item is bound
     * does nothing because holder.item is null.
     */
    override fun onViewHolderCreated(holder: TiktokViewHolder<TikTokVideoInfo>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        val viewBinding = holder.viewBinding
        val binder = this

        viewBinding.comments.setOnClickListener { holder.item?.let { item -> binder.playVideo(item, viewBinding.play) } }

        viewBinding.share.setOnClickListener { holder.item?.let { binder.onCoverPlay(it, viewBinding.play) } }

        viewBinding.play.setOnClickListener { holder.item?.let { item -> binder.onActionMenu(item, holder) } }

        // After showItemCover, the play view is made visible again.
        viewBinding.root.setOnClickListener { holder.item?.let { item -> binder.showItemCover(item); viewBinding.play.isVisible = true } }

        viewBinding.likeCheckBox.setOnClickListener {
            holder.item?.let { item ->
                binder.checkLoginThen(item) {
                    // The holder may have been recycled for another item meanwhile
                    if (holder.item == item) {
                        holder.bindLike(item)
                    } else {
                        // Rather than writing into a holder that now shows a different item, this
                        // asks the adapter to refresh the row that holds this item.
                        binder.adapter.notifyItemChanged(item)
                    }
                }
            }
        }

        viewBinding.talkerView.setOnClickListener {
            holder.item?.talkerObj?.let {
                binder.openTalker(it)
            }
        }

        viewBinding.fullVideo.setOnClickListener {
            // This reads the same index used during binding, so the entry that opens matches the
            // label shown on the button.
            holder.item?.jumpEntry?.getOrNull(0)?.let {
                binder.openJumpEntry(it)
            }

        }

        viewBinding.fullCourse.setOnClickListener {
            holder.item?.jumpEntry?.getOrNull(1)?.let {
                binder.openJumpEntry(it)
            }
        }
    }

    /**
     * This is declared on ViewBindingHolder so it can be called with a TiktokViewHolder. After a
     * like tap, it replaces whatever checked state the tap left with item.isLiked and shows
     * item.likeCount.
     */
    private fun ViewBindingHolder<TikTokVideoInfo, ItemMainTabMainTiktokBinding>.bindLike(item: TikTokVideoInfo) {
        val likeCheckBox = viewBinding.likeCheckBox
        likeCheckBox.text = item.likeCount
        likeCheckBox.isChecked = item.isLiked
    }
}
