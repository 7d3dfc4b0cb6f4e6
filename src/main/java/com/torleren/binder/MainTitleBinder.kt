/*
 * Binds a module title, setting its text and vertical margins from each TitleInfo.
 */
package com.torleren.binder

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.TitleInfo
import com.torleren.component_list.databinding.ItemMainTabMainTitleBinding

/**
 * 主界面模块标题绑定器
 */
open class MainTitleBinder :
    ViewBindingItemBinder<TitleInfo, ItemMainTabMainTitleBinding>(ItemMainTabMainTitleBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<TitleInfo, ItemMainTabMainTitleBinding>, bean: TitleInfo) {
        with(holder.viewBinding.root) {
            text = bean.title
            // The cast requires the root to carry MarginLayoutParams; margins are written on every
            // bind so recycled rows keep no stale values.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = bean.topMargin
            params.bottomMargin = bean.bottomMargin
            // re-assign so the changed margins are applied
            layoutParams = layoutParams
        }
    }
}
