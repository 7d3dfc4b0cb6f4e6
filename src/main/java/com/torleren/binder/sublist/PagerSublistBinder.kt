/*
 * Sub-list binder for a paged item layout. The nested list comes from the binding's rvContent, and
 * each holder gets a SublistIndicatorListener built by createIndicator, which by default is a
 * LinearSublistIndicator over the binding's indicator row. Override createIndicator to supply a
 * different indicator.
 */
package com.torleren.binder.sublist

import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import com.torleren.util.kotlin.LazyViewHolderProperty

/**
 * 翻页列表
 */
abstract class PagerSublistBinder<E : Any, T : BaseSublistBinder.DataProvider<E>>(
    showIndicator: Boolean = true,
) : BaseSublistBinder<E, T, ItemMainTalkersPagerBinding>(ItemMainTalkersPagerBinding::inflate) {

    /**
     * Delegated to LazyViewHolderProperty under this id; its factory receives the holder and
     * passes on the constructor's showIndicator flag.
     */
    override val ViewBindingHolder<T, ItemMainTalkersPagerBinding>.indicatorAnim: SublistIndicatorListener by LazyViewHolderProperty<ViewBindingHolder<T, ItemMainTalkersPagerBinding>, SublistIndicatorListener>(R.id.itemSublistIndicatorAnim) {
        createIndicator(it, showIndicator)
    }

    override val ViewBindingHolder<T, ItemMainTalkersPagerBinding>.rvContent: RecyclerView
        get() = viewBinding.rvContent

    open fun createIndicator(
        holder: ViewBindingHolder<T, ItemMainTalkersPagerBinding>,
        showIndicator: Boolean,
    ): SublistIndicatorListener = LinearSublistIndicator(holder.viewBinding.llContentIndicator, showIndicator)

}
