/*
 * Builds a two-column featured list from a NewVipFeaturedRecommend: a header item, then for each
 * section its title bean, the section's items laid out according to res_type, and an optional
 * replace row. Item types are mapped to binders in init, and for NewVipFeaturedSection the span
 * factory picks which of its two binders draws each cell. bindRecommend rebuilds the whole list
 * and refreshes it once, while sectionAdapter reuses bindSection to insert a section's items at a
 * given position. Clicks from the header, section, special and replace binders are forwarded to
 * abstract callbacks that subclasses implement.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.EsApplication
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.vip.newVip.NewVipFeaturedRecommend
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.util.recyclerview.SectionReplacer
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.VideoUrlTransform
import com.torleren.util.DensityUtils

/**
 * 新会员主页精选列表的adapter
 */
abstract class NewVipFeaturedAdapter(
    private val activity: Activity,
    contentView: RecyclerView
) : TypedGridSpanRecyclerViewBinding(contentView, SPAN_COUNT) {

    companion object {

        /**
         * Grid width in spans; each section cell takes span 1, so two cells share a row.
         */
        private const val SPAN_COUNT = 2

        /**
         * Pixel values are converted once, when the companion is first loaded, using the
         * application instance.
         */
        private val SECTION_TOP_SPACING = DensityUtils.dp2px(EsApplication.getEsInstance(), 7.5f)

        private val SPACING = DensityUtils.dp2px(EsApplication.getEsInstance(), 10.5f)

        /**
         * Left-column inset with padding only on the left edge; END_RECT mirrors it on the right.
         * Both are shared objects, so callers must copy them before changing any field.
         */
        private val START_RECT = Rect(SPACING, 0, 0, 0)

        private val END_RECT = Rect(0, 0, SPACING, 0)

        /**
         * 一级分区类型[NewVipFeaturedSection]时的InsetSpaceFactory
         */
        private object HeaderSpanFactory : (Int, NewVipFeaturedSection) -> TypedGridSpanRecyclerViewBinding.TypedLayoutParams<NewVipFeaturedSection> {
            // Builds the layout of a res_type 1 cell: one span, drawn by NewVipFeaturedBinder,
            // with a side inset chosen by column and a top gap after the first row.
            override fun invoke(
                position: Int,
                data: NewVipFeaturedSection
            ): TypedGridSpanRecyclerViewBinding.TypedLayoutParams<NewVipFeaturedSection> {
                // Even positions go to the left column and odd ones to the right: position 4 gives
                // START_RECT, position 5 gives END_RECT.
                val rect = if (position and 0x1 == 0) START_RECT else END_RECT
                val insetSpaceRect = if (position >= 2) {//非第一行添加顶边同列距
                    // Copies the shared rect so that setting top does not alter START_RECT or
                    // END_RECT for every other cell; position 3, for example, gets right inset
                    // SPACING and top SECTION_TOP_SPACING.
                    Rect(rect).also { it.top = SECTION_TOP_SPACING }
                } else rect
                return TypedGridSpanRecyclerViewBinding.TypedLayoutParams(
                    1, insetSpaceRect, NewVipFeaturedBinder::class.java
                )
            }
        }

        /**
         * 二级分区类型时的InsetSpaceFactory
         */
        private object NoHeaderSpanFactory :
            (Int, NewVipFeaturedSection) -> TypedGridSpanRecyclerViewBinding.TypedLayoutParams<NewVipFeaturedSection> {
            override fun invoke(
                position: Int,
                data: NewVipFeaturedSection
            ): TypedGridSpanRecyclerViewBinding.TypedLayoutParams<NewVipFeaturedSection> {
                // res_type 2 cells use the same column insets but no top gap, and
                // CourseLikeRecommendBinder draws them.
                return TypedGridSpanRecyclerViewBinding.TypedLayoutParams(
                    1,
                    if (position and 0x1 == 0) START_RECT else END_RECT,
                    CourseLikeRecommendBinder::class.java
                )
            }
        }
    }

    /**
     * 分区替换时按位置重新绑定分区数据
     */
    val sectionAdapter: SectionReplacer<ReplaceNewVipFeaturedSection, NewVipFeaturedSection> by lazy(AbsGridSpanRecyclerViewBinding.emptyMargin) {
        // The lazy initializer synchronizes on AbsGridSpanRecyclerViewBinding.emptyMargin as its
        // lock, so the replacer is created only once, on first access.
        object : SectionReplacer<ReplaceNewVipFeaturedSection, NewVipFeaturedSection>(this@NewVipFeaturedAdapter) {
            override fun insertReplaceable(position: Int, item: ReplaceNewVipFeaturedSection) {
                // Inserts the items of the section held by the replace row at the position the
                // replacer supplies.
                bindSection(position, item.section)
            }
        }
    }

    init {
        // Routes the header binder's retry, flash, equity and more actions to the matching
        // abstract callbacks.
        adapter.register(NewVipFeaturedRecommendHeader::class.java, object : ItemNewVipFeaturedHeadBinder(activity) {
            override fun onRetry() = this@NewVipFeaturedAdapter.onRefresh()
            override fun onFlashClicked(flash: Flash) = this@NewVipFeaturedAdapter.onFlashClick(flash)
            override fun onEquityClicked(equity: NewVipFeaturedStatusEquity) =
                this@NewVipFeaturedAdapter.onEquityClick(equity)
            override fun onMoreClicked() = this@NewVipFeaturedAdapter.onHeadClick()
        })
        adapter.register(NewVipFeaturedSectionBean::class.java, NewVipTitleBinder())
        // NewVipFeaturedSection has two binders; the binder class set in each item's
        // TypedLayoutParams decides which one draws it.
        adapter.registerBinders(
            NewVipFeaturedSection::class.java, *arrayOf(object : NewVipFeaturedBinder() {
                override fun onDomainClick(domain: MainRecommendDomain) =
                    this@NewVipFeaturedAdapter.onDomainClick(domain)

                override fun onItemClick(section: NewVipFeaturedSection) =
                    this@NewVipFeaturedAdapter.onSectionItemClick(section)
            }, object : CourseLikeRecommendBinder() {
                override fun onItemClick(section: NewVipFeaturedSection) =
                    this@NewVipFeaturedAdapter.onSectionItemClick(section)
            })
        )
        adapter.register(VipSpeechViewBean::class.java, object : SpecialsBinder() {
            override fun onSectionClick(section: NewVipFeaturedSection) =
                this@NewVipFeaturedAdapter.onSectionMore(section)
        })
        adapter.register(ReplaceNewVipFeaturedSection::class.java, object : VipLayoutBinder() {
            override fun accept(vm: ReplaceNewVipFeaturedSection) =
                this@NewVipFeaturedAdapter.onItemClick(vm)
        })
    }

    /**
     * 绑定数据
     * @param data 非null数据
     */
    fun bindRecommend(data: NewVipFeaturedRecommend) {
        // Preloads the flash videos before the list is rebuilt.
        BannerVideoController.preload(activity, VideoUrlTransform.BANNER_TRANSFORM, data.flash)
        // Drops all previous items so that repeated calls do not stack content.
        clear()
        addTypedSingleItem(item = NewVipFeaturedRecommendHeader(data))
        data.section.forEach { section ->
            addTypedSingleItem(item = section)
            // Right after the title is added, itemsView.size is the index just past it, so the
            // section's items land directly below their title.
            bindSection(itemsView.size, section)
            // Only sections with ischange equal to 1 get a replace row, and it is placed after
            // their items.
            if (section.ischange == 1) addTypedSingleItem(item = ReplaceNewVipFeaturedSection(section))
        }
        // A single full refresh runs after all items have been added.
        adapter.notifyDataSetChanged()
    }

    /**
     * 按分区类型绑定具体某个分区
     */
    private fun bindSection(position: Int, sectionBean: NewVipFeaturedSectionBean) {
        // res_type 1 and 2 insert grid cells at position, and 3 appends one banner item while
        // ignoring position; any other value adds nothing.
        when (sectionBean.res_type) {
            1 -> bindSectionRow(position, sectionBean.data)
            2 -> bindSectionGroup(position, sectionBean.data)
            3 -> addBannerItem(sectionBean)
        }
    }

    /**
     * 添加分区组
     */
    private fun bindSectionGroup(position: Int, list: List<NewVipFeaturedSection>) {
        addTypedListItems(position, list, NoHeaderSpanFactory)
    }

    /**
     * 添加专题分区
     */
    private fun addBannerItem(sectionBean: NewVipFeaturedSectionBean) {
        addTypedSingleItem(item = VipSpeechViewBean(sectionBean))
    }

    private fun bindSectionRow(
        position: Int,
        list: List<NewVipFeaturedSection>
    ) {
        addTypedListItems(position, list, HeaderSpanFactory)
    }

    abstract fun onRefresh()

    abstract fun onFlashClick(item: Flash)

    abstract fun onEquityClick(equity: NewVipFeaturedStatusEquity)

    abstract fun onSectionItemClick(section: NewVipFeaturedSection)

    abstract fun onHeadClick()

    abstract fun onSectionMore(section: NewVipFeaturedSection)

    abstract fun onItemClick(vm: ReplaceNewVipFeaturedSection)

    abstract fun onDomainClick(domain: MainRecommendDomain)

}
