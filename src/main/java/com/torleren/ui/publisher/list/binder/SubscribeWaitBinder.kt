/*
 * Binds a publisher row showing cover, name and slogan, with the inherited subscribe check box and
 * no nested video. The constructor flag minMargin trims the row's end padding once per holder,
 * when it is created. Binding also serves as the rebind step that the base toggle callback runs.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeWaitBinding
import com.torleren.viewModel.setImageUrl

abstract class SubscribeWaitBinder(private val minMargin: Boolean) :
    PublisherSubscribeBinder<ItemMainTabMainSubscribeWaitBinding, ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>>() {

    override fun getSubscribeCheckBox(holder: ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>): CheckBox =
        holder.viewBinding.cbSubscribe

    override fun getCoverView(holder: ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>): ImageView =
        holder.viewBinding.ivCover

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // The padding change is done at creation, not at bind, so it is applied once per holder.
        if (minMargin) {
            holder.viewBinding.root.apply {
                // Start, top and bottom padding stay as they are, and only the end padding becomes
                // 0. In a right-to-left layout, the end is the left side.
                setPaddingRelative(paddingStart, paddingTop, 0, paddingBottom)
            }
        }
    }

    override fun createHolder(
        layoutInflater: LayoutInflater,
        group: ViewGroup
    ): ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding> =
        ViewBindingHolder(
            ItemMainTabMainSubscribeWaitBinding.inflate(layoutInflater, group, false)
        )

    override fun onBindViewHolder(
        holder: ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>,
        item: Publisher
    ) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(item.icon, R.drawable.default_head_icon)
            tvTitle.text = item.source_name
            tvSummary.text = item.slogan
            cbSubscribe.apply {
                // The checked state comes from the model on every bind. This also resets a box
                // that flipped on click before toggleSubscription completed.
                isChecked = item.isSubscribed()
                // The box is disabled for publishers that cannot be unsubscribed, and the base
                // click handler ignores them as well.
                isEnabled = !item.isDisableUnsubscribe()
            }
        }
    }
}
