/*
 * Wraps the head row's binding and exposes its included address, talker and video parts as
 * separate holders. All are typed to GotoSiteDetailSection, so each part binds from the same
 * section.
 */
package com.torleren.ui.talker.site.detail.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.component_liveproxy.databinding.IncludeGotoSiteAddressBinding
import com.torleren.component_liveproxy.databinding.ItemGoSiteContentBinding
import com.torleren.component_liveproxy.databinding.ItemGoSiteHeadBinding

class GoSiteDetailHeadViewHolder(viewBinding: ItemGoSiteHeadBinding) : ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteHeadBinding>(viewBinding) {
  val addressHolder = ViewBindingHolder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>(viewBinding.address)
  /**
   * The talker and video blocks share the ItemGoSiteContentBinding type.
   */
  val contentHolder = ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>(viewBinding.talker)
  val extraContentHolder = ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>(viewBinding.video)
}
