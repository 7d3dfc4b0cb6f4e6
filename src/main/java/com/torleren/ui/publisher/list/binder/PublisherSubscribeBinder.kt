/*
 * Base for publisher rows that have a cover image and a subscribe check box. Subclasses supply
 * those views and the open and toggle actions. Once per holder, it wires a row click that opens
 * the bound publisher with its cover as the shared element. It also keeps the box's label and
 * start drawable in step with its checked state. A click on the box goes to toggleSubscription,
 * whose callback rebinds the row from the same publisher.
 */
package com.torleren.ui.publisher.list.binder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.binder.BaseViewHolderBinder
import com.torleren.component_list.R
import com.torleren.viewModel.setDrawableStartRes

abstract class PublisherSubscribeBinder<V : ViewBinding, VH : ViewBindingHolder<Publisher, V>> : BaseViewHolderBinder<Publisher, VH>() {

    abstract fun openPublisher(publisher: Publisher, shareElement: View)

    abstract fun getSubscribeCheckBox(holder: VH): CheckBox

    abstract fun getCoverView(holder: VH): ImageView

    abstract fun toggleSubscription(publisher: Publisher, action: () -> Unit)

    override fun onViewHolderCreated(holder: VH, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.setOnClickListener {
            // Until the holder is bound, item is null and the click is ignored.
            holder.item?.let {
                openPublisher(it, getCoverView(holder))
            }
        }
        getSubscribeCheckBox(holder).apply {
            text = holder.getString(R.string.publisher_subscribe)
            setDrawableStartRes(R.mipmap.ic_publisher_subscribe)

            setOnCheckedChangeListener { _, isChecked ->
                setDrawableStartRes(if (isChecked) 0 else R.mipmap.ic_publisher_subscribe)
                setText(if (isChecked) R.string.publisher_subscribed else R.string.publisher_subscribe)
            }

            setOnClickListener {
                holder.item?.let { publisher ->
                    if (publisher.isDisableUnsubscribe()) {
                        return@let
                    }
                    // The box has already flipped itself on click. Rebinding from the publisher in
                    // the callback sets its state again from the model.
                    toggleSubscription(publisher, action = {
                        this@PublisherSubscribeBinder.onBindViewHolder(holder, publisher)
                    })
                }
            }
        }
    }
}
