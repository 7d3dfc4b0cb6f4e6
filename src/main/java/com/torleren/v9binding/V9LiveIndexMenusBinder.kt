/*
 * Renders a V9MainSection's menu entries inside one container, using the sticky item binder when
 * the instance is built for the sticky header and V9MenuBinder otherwise. The item binder is
 * chosen once per instance, and every bind passes the section's current data list with that binder
 * to ViewBinderInjector.injectSync. In the sticky variant the container gets a fixed height and
 * each item takes an equal share of the row width; item clicks in both variants are forwarded to
 * this binder's accept.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemMainV9MenuStickyBinding
import com.torleren.component_main.databinding.ItemV9LiveIndexMenusBinding
import com.torleren.ui.main.v9.main.MenuStickyBinder
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.util.DensityUtils

/**
 * 直播首页分类模块
 *
 */
abstract class V9LiveIndexMenusBinder(private val inStickyHeader: Boolean = false) :
    ViewBindingItemBinder<V9MainSection, ItemV9LiveIndexMenusBinding>(ItemV9LiveIndexMenusBinding::inflate),
    ItemConsumer<MainSectionBean> {

    /**
     * Fixed at construction: the sticky header uses MenuStickyBinder and every other case uses
     * V9MenuBinder. Both forward clicks to this binder's accept.
     */
    private val itemBinder: BaseClickableBinder<MainSectionBean, out ViewBinding> =
        if (inStickyHeader) object : MenuStickyBinder() {
            override fun accept(bean: MainSectionBean) {
                this@V9LiveIndexMenusBinder.accept(bean)
            }

            override fun onViewHolderCreated(
                holder: ViewBindingHolder<MainSectionBean, ItemMainV9MenuStickyBinding>,
                group: ViewGroup
            ) {
                super.onViewHolderCreated(holder, group)
                holder.viewBinding.root.run {
                    // The cast assumes the sticky item sits in a LinearLayout; width 0 with weight
                    // 1 lets all items split the row width equally, so four items each get a
                    // quarter.
                    val layoutParams = (layoutParams as LinearLayout.LayoutParams)
                    layoutParams.width = 0
                    layoutParams.weight = 1f
                    this.layoutParams = layoutParams
                }
            }
        } else object : V9MenuBinder() {
            override fun accept(bean: MainSectionBean) {
                this@V9LiveIndexMenusBinder.accept(bean)
            }
        }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<V9MainSection, ItemV9LiveIndexMenusBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // Only the sticky-header variant gets a fixed height, computed from 59f by DensityUtils.e.
        if (inStickyHeader) {
            holder.viewBinding.root.run {
                val layoutParams = layoutParams
                // Only the height is changed; the container keeps whatever width its own layout
                // params already give it.
                layoutParams.height = DensityUtils.dp2px(holder.context, 59f)
                this.layoutParams = layoutParams
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<V9MainSection, ItemV9LiveIndexMenusBinding>,
        section: V9MainSection
    ) {
        super.onBindViewHolder(holder, section)
        // The same itemBinder instance serves every holder and every bind of this binder; only
        // section.data differs between calls.
        ViewBinderInjector.injectSync(
            holder.viewBinding.root, section.data,
            itemBinder
        )
    }
}
