/*
 * Binds a LiveSpeechInfo into an ItemSearchLiveSpeechBinding row. Cover, times and title are set
 * directly, then action together with isScene and isOnlySale decides whether the tvSign badge
 * shows and which text tvStatus gets. The gravity of tvStatus is worked out last from the badge's
 * resulting visibility, so it depends on the branch having run first. The class is abstract, so
 * only a subclass can be used.
 */
package com.torleren.ui.search.binder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchLiveSpeechBinding
import com.torleren.viewModel.setImageUrl

/** 直播发言条目 */
abstract class SearchLiveSpeechBinder :
    BaseClickableBinder<LiveSpeechInfo, ItemSearchLiveSpeechBinding>(LiveSpeechInflater) {

    override fun bindItem(
        holder: ViewBindingHolder<LiveSpeechInfo, ItemSearchLiveSpeechBinding>,
        info: LiveSpeechInfo
    ) {
        val viewBinding: ItemSearchLiveSpeechBinding = holder.viewBinding

        viewBinding.ivCover.setImageUrl(
            info.cover,
            R.drawable.video_detail_recommend
        )
        viewBinding.tvTimes.text = info.times
        viewBinding.tvTitle.text = info.title

        // Each branch sets tvSign and reports its visibility to VdsAgent. An action other than the
        // four listed matches nothing, so tvSign and tvStatus keep what the row showed before.
        when {
            info.action == "timing" -> {
                viewBinding.tvSign.isVisible = info.isScene
                VdsAgent.onSetViewVisibility(viewBinding.tvSign, viewBinding.tvSign.visibility)
                viewBinding.tvStatus.text = if (info.isScene) info.enrollment else info.num
            }
            // Example: live with isScene true and isOnlySale false hides tvSign and shows num.
            // With isOnlySale true it shows tvSign and enrollment.
            info.action == "live" || info.action == "record" -> {
                if (info.isScene) {
                    viewBinding.tvSign.isVisible = info.isOnlySale
                    VdsAgent.onSetViewVisibility(viewBinding.tvSign, viewBinding.tvSign.visibility)
                    viewBinding.tvStatus.text = if (info.isOnlySale) info.enrollment else info.num
                } else {
                    viewBinding.tvSign.isVisible = false
                    VdsAgent.onSetViewVisibility(viewBinding.tvSign, viewBinding.tvSign.visibility)
                    viewBinding.tvStatus.text = info.num
                }
            }
            info.action == "clipped" -> {
                viewBinding.tvSign.isVisible = false
                VdsAgent.onSetViewVisibility(viewBinding.tvSign, viewBinding.tvSign.visibility)
                viewBinding.tvStatus.text = info.num
            }
        }

        // Read back from the view, so a shown badge centers the status text and a hidden one drops
        // it to the bottom.
        val isSign = viewBinding.tvSign.isVisible
        viewBinding.tvStatus.gravity = if (isSign) Gravity.CENTER else Gravity.BOTTOM
    }

    /**
     * Passed to the base constructor so the base class can inflate the row binding; attachToParent
     * is forwarded unchanged.
     */
    object LiveSpeechInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchLiveSpeechBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemSearchLiveSpeechBinding =
            ItemSearchLiveSpeechBinding.inflate(inflater, parent, attachToParent)
    }

}
