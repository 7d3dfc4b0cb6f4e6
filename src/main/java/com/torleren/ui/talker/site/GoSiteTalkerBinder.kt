/*
 * Fills one talker row with the talker's icon, name and info text, passing the default head icon
 * along with the icon URL. The class is abstract, so a subclass must complete it before it can be
 * registered with an adapter.
 */
package com.torleren.ui.talker.site

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemSiteTalkersTalkBinding
import com.torleren.viewModel.setImageUrl

abstract class GoSiteTalkerBinder : BaseClickableBinder<GotoSiteDetailTalkerBean, ItemSiteTalkersTalkBinding>(ItemSiteTalkersTalkBinding::inflate) {
    override fun onBindViewHolder(holder: ViewBindingHolder<GotoSiteDetailTalkerBean, ItemSiteTalkersTalkBinding>, bean: GotoSiteDetailTalkerBean) {
        with(holder.viewBinding) {

            cover.setImageUrl(bean.icon, R.drawable.default_head_icon)
            name.text = bean.name
            info.text = bean.info

        }
    }

}
