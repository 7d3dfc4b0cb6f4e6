/*
 * Finds the fragment that contains a holder's item view, for AbsBannerBinder's parentFragment
 * property.
 */
package com.torleren.binder.banner

import androidx.fragment.app.Fragment
import com.torleren.adapter.ViewBindingHolder
import com.torleren.util.kotlin.containingFragment

/**
 * 查找视图所在Fragment
 */
internal object ParentFragmentFinder : (ViewBindingHolder<*, *>) -> Fragment? {
    override fun invoke(holder: ViewBindingHolder<*, *>): Fragment? =
        holder.itemView.containingFragment
}
