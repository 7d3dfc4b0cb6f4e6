/*
 * Shows a speaker row of the speech detail list with the avatar, name and title, and passes avatar
 * taps to the subclass through onTalkerSelected. The click listener is attached once per holder,
 * when the holder is created. onBindViewHolder refills the views every time a holder is reused, so
 * the listener reads the current item from the holder instead of capturing one.
 */
package com.torleren.ui.liveDetail.speech.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.LiveSpeechTalker
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailTalkerBinding
import com.torleren.viewModel.setImageUrl

/**
 * [LiveSpeechTalker] 的 Binder.
 */
abstract class TalkerBinder :
    BaseClickableBinder<LiveSpeechTalker, ItemLiveSpeechDetailTalkerBinding>(TalkerInflater) {

    private object TalkerInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemLiveSpeechDetailTalkerBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ) = ItemLiveSpeechDetailTalkerBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<LiveSpeechTalker, ItemLiveSpeechDetailTalkerBinding>,
        parent: ViewGroup,
    ) {
        // Keeps the base binder's holder setup before the avatar listener is added.
        super.onViewHolderCreated(holder, parent)
        // 点击
        holder.viewBinding.avatar.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            // holder.item is read at tap time, so a recycled holder reports the talker it shows
            // now. If no item is bound yet, the tap does nothing.
            holder.item?.let { onTalkerSelected(it) }
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<LiveSpeechTalker, ItemLiveSpeechDetailTalkerBinding>, item: LiveSpeechTalker) {
        val viewBinding = holder.viewBinding

        viewBinding.avatar.setImageUrl(item.icon, R.drawable.default_head_icon)
        viewBinding.name.text = item.name
        viewBinding.info.text = item.title

        // This is set on every bind, so each reused row ends with its root disabled, whatever
        // state it had before.
        viewBinding.root.isEnabled = false
    }

    abstract fun onTalkerSelected(talker: LiveSpeechTalker)
}
