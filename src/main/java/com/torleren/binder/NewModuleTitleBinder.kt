/*
 * Title-row binder on IncludeNewModuleTitleBinding. It inherits row clicks from
 * BaseClickableBinder and, after each bind, enables them only while tvMore is visible.
 */
package com.torleren.binder

import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.databinding.IncludeNewModuleTitleBinding

/**
 * 新模块标题部分的binder基类。
 * 使用[IncludeNewModuleTitleBinding]做为标题的控件。
 */
abstract class NewModuleTitleBinder<T : Any> : BaseClickableBinder<T, IncludeNewModuleTitleBinding>(
    IncludeNewModuleTitleBinding::inflate
) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<T, IncludeNewModuleTitleBinding>,
        item: T,
        payloads: List<Any>,
    ) {
        // Clickability is read after the parent bind, so it reflects tvMore's visibility as that
        // bind left it.
        super.onBindViewHolder(holder, item, payloads)
        // 仅在显示"更多"时可点击
        holder.itemView.isClickable = holder.viewBinding.tvMore.isVisible
    }

}
