/*
 * Shows one privilege entry in a list row: the nested inflater object creates the row's view
 * binding, and bind copies the entry's cover URL, name, summary and button label into that
 * binding's views. The class is abstract, so only a concrete subclass can be placed in a list.
 */
package com.torleren.ui.vip.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.vip.PrivilegeBig
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipRightCenterUpTalksBinding
import com.torleren.viewModel.setImageUrl

abstract class PrivilegeBigBinder : BaseClickableBinder<PrivilegeBig, ItemVipRightCenterUpTalksBinding>(PrivilegeBigInflater) {

    /**
     * Called for every item; each field is overwritten each time, so a recycled row never keeps
     * text from its previous item.
     */
    override fun bind(holder: ViewBindingHolder<PrivilegeBig, ItemVipRightCenterUpTalksBinding>, item: PrivilegeBig) {
        holder.viewBinding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        holder.viewBinding.tvTitle.text = item.name
        holder.viewBinding.tvSummary.text = item.summary
        holder.viewBinding.tvReceive.text = item.button
    }

    /**
     * A stateless singleton handed to the superclass constructor. It forwards the inflater, parent
     * and attach flag unchanged to the generated binding's inflate.
     */
    object PrivilegeBigInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemVipRightCenterUpTalksBinding> {

        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            boolean: Boolean
        ): ItemVipRightCenterUpTalksBinding =
            ItemVipRightCenterUpTalksBinding.inflate(layoutInflater, viewGroup, boolean)

    }
}
