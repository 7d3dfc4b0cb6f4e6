/*
 * Builds the detail page header as one item made of three child binders: address, talker list and
 * related videos, all inflated together from ItemGoSiteHeadBinding. Each child gets the same
 * section unchanged through the identity mapper, and each is bound into its own slot of
 * GoSiteDetailHeadViewHolder. The anonymous child subclasses forward every click to this binder's
 * abstract methods. A concrete subclass therefore implements the four page callbacks in one place,
 * and the children stay unaware of the page.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.binder.ParentChildBinder
import com.torleren.component_liveproxy.databinding.ItemGoSiteHeadBinding
import kotlin.jvm.internal.Reflection

@Suppress("unused")
abstract class GotoSiteDetailHeadBinder : ParentChildBinder<GotoSiteDetailSection, GoSiteDetailHeadViewHolder>() {

    init {
        // The trailing flag comes from the section type written without a question mark, and all
        // three children pass the same value.
        addChildBinder(
            { it },
            GoSiteDetailHeadViewHolder::addressHolder,
            object : AddressBinder() {
                override fun onAddressClick(section: GotoSiteDetailSection) {
                    // The qualified this is needed because the anonymous AddressBinder declares an
                    // onAddressClick with the same signature, and an unqualified call would
                    // recurse into itself.
                    this@GotoSiteDetailHeadBinder.onAddressClick(section)
                }
            },
            Reflection.typeOf(GotoSiteDetailSection::class.java).isMarkedNullable
        )

        addChildBinder(
            { it },
            GoSiteDetailHeadViewHolder::contentHolder,
            object : TalkerListBinder() {
                override fun onTalkerClick(bean: GotoSiteDetailTalkerBean) {
                    this@GotoSiteDetailHeadBinder.onTalkerClick(bean)
                }

                override fun onTalkerMoreClick(section: GotoSiteDetailSection) {
                    this@GotoSiteDetailHeadBinder.onTalkerMoreClick(section)
                }
            },
            Reflection.typeOf(GotoSiteDetailSection::class.java).isMarkedNullable
        )

        addChildBinder(
            { it },
            GoSiteDetailHeadViewHolder::extraContentHolder,
            object : VideoListBinder() {
                override fun onVideoClick(bean: GotoSiteDetailVideoBean) {
                    this@GotoSiteDetailHeadBinder.onVideoClick(bean)
                }
            },
            Reflection.typeOf(GotoSiteDetailSection::class.java).isMarkedNullable
        )
    }

    override fun createHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GoSiteDetailHeadViewHolder {
        // The header is inflated with attachToRoot false, so attaching it to the parent is left to
        // the list.
        return GoSiteDetailHeadViewHolder(ItemGoSiteHeadBinding.inflate(inflater, parent, false))
    }

    abstract fun onAddressClick(section: GotoSiteDetailSection)

    abstract fun onTalkerClick(bean: GotoSiteDetailTalkerBean)

    abstract fun onVideoClick(bean: GotoSiteDetailVideoBean)

    abstract fun onTalkerMoreClick(section: GotoSiteDetailSection)
}
