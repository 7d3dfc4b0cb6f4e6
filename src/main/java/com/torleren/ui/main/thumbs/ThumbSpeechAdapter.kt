/*
 * Fills a two-column grid list from a ThumbSpeechBean. bindData clears it and adds a header, then
 * for each section a title row followed by content laid out by the section's view_type, and
 * finally a domain divider title and the domain content. Each item carries TypedLayoutParams that
 * set its column span and margins; for ThumbSpeechSectionBean they also pick which of several
 * registered binders renders it. The init block registers the binders at construction. Each
 * binder's click callback is forwarded to one of the abstract on...Click methods that a subclass
 * implements.
 */
package com.torleren.ui.main.thumbs

import android.app.Activity
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.torleren.base.app.EsApplication
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.bean.main.ThumbsSpeechSectionBeanVideo
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.VideoUrlTransform

/**
 * 按区块类型把数据填充到两列网格列表中，点击事件交给子类处理
 */
abstract class ThumbSpeechAdapter(
    private val activity: Activity,
    contentView: RecyclerView
) : TypedGridSpanRecyclerViewBinding(contentView, 2) {

    companion object {
        /**
         * Caps how many items a view_type 3 section shows.
         */
        private const val spanCount3 = 2
        /**
         * Computed once when the class is initialized, so EsApplication's instance must already
         * exist by then.
         */
        private val gapPx = com.torleren.util.DensityUtils.dp2px(EsApplication.getEsInstance(), 10.5f)

        /**
         * These Rect instances are shared by every item of every adapter, so nothing that receives
         * them may modify them.
         */
        private val leftGapRect = Rect(gapPx, 0, 0, 0)
        private val rightGapRect = Rect(0, 0, gapPx, 0)
    }

    private fun addBinderSection(
        list: List<ThumbSpeechSectionBean>,
        binderClazz: Class<out ItemViewBinder<ThumbSpeechSectionBean, *>>
    ) {
        // Each item spans spanCount columns and picks its binder through binderClass, from the
        // binders registered for ThumbSpeechSectionBean.
        addTypedListItems(list = list) { _, _ ->
            TypedLayoutParams<ThumbSpeechSectionBean>(
                spanCount,
                AbsGridSpanRecyclerViewBinding.emptyMargin,
                null
            ).apply { this.binderClazz = binderClazz }
        }
    }

    private fun addSingleSection(section: ThumbSpeechSection) {
        addTypedListItems(list = section.data) { i: Int, _: ThumbSpeechSectionBean ->
            //偶数位左侧留白，奇数位右侧留白
            val marginRect: Rect = if (i and 1 == 0) leftGapRect else rightGapRect
            // Span 1 puts two items per row, for example indices 0 and 1 sharing a row, then 2 and
            // 3; the binder is fixed to FeaturedThumbBinder rather than chosen per bean.
            TypedLayoutParams(1, marginRect, FeaturedThumbBinder::class.java)
        }
    }

    private fun addTypeThreeSection(section: ThumbSpeechSection) {
        // This repeats addSection's check, so a direct call with another type adds nothing.
        if (section.view_type == 3) {
            val list = section.data.let {
                // With 5 items only the first 2 are kept; subList returns a view backed by
                // section.data, not a copy.
                if (it.size > spanCount3) it.subList(0, spanCount3) else it
            }
            addBinderSection(list, SiteThumbBinder::class.java)
        }
    }

    //        4>>加入大会员区块
    private fun addTypeFourSection(section: ThumbSpeechSection) {
        if (section.view_type == 4) {
            addBinderSection(section.data, ThumbSpeechJoinVipBinder::class.java)
        }
    }

    /**
     * The whole section becomes one MainThumbSpeechArray item, rendered by the TalkerPagerBinder
     * registered in init, instead of one row per bean.
     */
    private fun addTypeSixSection(section: ThumbSpeechSection) {
        if (section.view_type == 5) {
            addTypedSingleItem(item = MainThumbSpeechArray(section.data.toTypedArray()))
        } else {
            addTypedSingleItem(item = MainThumbSpeechArray(section.data.toTypedArray()))
        }
    }

    private fun addTypeTwoSection(section: ThumbSpeechSection) {
        if (section.view_type == 2) {
            addBinderSection(section.data, HottestThumbBinder::class.java)
        }
    }

    /**
     * Open so subclasses can handle more types; a view_type with no case here, such as 5, gets
     * only the title row that bindData already added.
     */
    open fun addSection(bean: ThumbSpeechBean, section: ThumbSpeechSection) {
        when (section.view_type) {
            1 -> addSingleSection(section)
            2 -> addTypeTwoSection(section)
            3 -> addTypeThreeSection(section)
//            4>>加入大会员区块
            4 -> addTypeFourSection(section)
            6 -> addTypeSixSection(section)
        }
    }

    /**
     * Rebuilds the whole list. The divider section built first has no data, -1 ids and the domain
     * title; inside the forEach the lambda parameter shadows it, so after the loop section again
     * means this divider.
     */
    fun bindData(bean: ThumbSpeechBean) {
        //        1>>二级领域标题分区
        val section = ThumbSpeechSection(emptyList(), -1, bean.domain.domain_title, -1, 0)
        //        2>>设置焦点视频
        BannerVideoController.preload(activity, VideoUrlTransform.BANNER_TRANSFORM, bean.flash)
        // Clearing first keeps repeated calls from stacking rows from earlier beans.
        clear()

        addTypedSingleItem(item = ThumbSpeechHeader(bean))
        // Per section, the ThumbSpeechSection itself is added as a title row and then addSection
        // adds its content, so every section shows a title whatever its type.
        bean.section.forEach { section ->
            addTypedSingleItem(item = section)
            addSection(bean, section)
        }
        //        3>>添加二级域分割
        addTypedSingleItem(item = section)
        // Routed by runtime class; a List value goes to the DomainClassifyBinder registered for
        // List in init.
        addTypedSingleItem(item = bean.domain.content)

        // Rows are only appended above, so the adapter is told once, here, that everything
        // changed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Each anonymous binder forwards its callback to an abstract method, so subclasses handle
     * clicks without touching the binders.
     */
    init {
        //Flash click.
        adapter.register(ThumbSpeechHeader::class.java, object : ThumbsSheepHeadBinder(activity) {
            override fun onFlashClicked(flash: Flash) {
                onFlashClick(flash)
            }
        })
        //Section title binder
        //ThumbSpeechSection
        adapter.register(ThumbSpeechSection::class.java, object : ThumbSectionTitleBinder() {
            override fun onItemClick(section: ThumbSpeechSection) {
                onSectionClick(section)
            }
        })
        //SectionBean item click
        adapter.registerBinders(ThumbSpeechSectionBean::class.java, *arrayOf(object :
            FeaturedThumbBinder() {
            override fun onDomainClick(domain: MainRecommendDomain) {
                // The label is required: this anonymous binder has its own onDomainClick with the
                // same signature, and an unqualified call would recurse into itself.
                this@ThumbSpeechAdapter.onDomainClick(domain)
            }

            override fun onItemClick(bean: ThumbSpeechSectionBean) {
                onThumbSpeechClick(bean)
            }
        }, object : HottestThumbBinder() {
            override fun onVideoClick(video: ThumbsSpeechSectionBeanVideo) {
                // Qualified for the same reason: an unqualified onVideoClick would call this
                // binder's own override.
                this@ThumbSpeechAdapter.onVideoClick(video)
            }

            override fun onItemClick(bean: ThumbSpeechSectionBean) {
                onThumbSpeechClick(bean)
            }
        }, object : SiteThumbBinder() {
            override fun onDomainClick(domain: MainRecommendDomain) {
                this@ThumbSpeechAdapter.onDomainClick(domain)
            }

            override fun onItemClick(bean: ThumbSpeechSectionBean) {
                // Taps on SiteThumbBinder items go to onClassifyDomainClick, while the other
                // section-bean binders use onThumbSpeechClick.
                onClassifyDomainClick(bean)
            }
        }, object : ThumbSpeechJoinVipBinder() {
            override fun onItemClick(bean: ThumbSpeechSectionBean) {
                onThumbSpeechClick(bean)
            }

        }, object : TalkerThumbBinder() {
            override fun onItemClick(bean: ThumbSpeechSectionBean) {

            }

        }))
        //ThumbSpeechSectionBean[] item click
        adapter.register(MainThumbSpeechArray::class.java, object : TalkerPagerBinder() {
            override fun onSectionClick(bean: ThumbSpeechSectionBean) {
                onThumbSpeechClick(bean)
            }
        })
        //Section title binder
        //ThumbSpeechSection
        adapter.register(ThumbSpeechSection::class.java, object : ThumbSectionTitleBinder() {
            override fun onItemClick(section: ThumbSpeechSection) {
                onSectionClick(section)
            }
        })
        //Recommend Domain Binder
        //MainRecommendDomain
        @Suppress("UNCHECKED_CAST")
        adapter.register(List::class.java as Class<List<MainRecommendDomain>>, object : DomainClassifyBinder(true) {
            override fun onDomainSelected(domain: MainRecommendDomain) {
                onRecommendDomainClick(domain)
            }
        })
    }

    //event listener start

    //Flash
    abstract fun onFlashClick(flash: Flash)

    /**
     * Receives a tapped slot from the DomainClassifyBinder row.
     */
    abstract fun onRecommendDomainClick(domain: MainRecommendDomain)

    /**
     * Receives item taps from SiteThumbBinder rows.
     */
    abstract fun onClassifyDomainClick(bean: ThumbSpeechSectionBean)

    /**
     * Receives item taps from the featured, hottest and join-VIP binders and from sections inside
     * the TalkerPagerBinder.
     */
    abstract fun onThumbSpeechClick(bean: ThumbSpeechSectionBean)

    /**
     * Receives domain taps from FeaturedThumbBinder and SiteThumbBinder.
     */
    abstract fun onDomainClick(domain: MainRecommendDomain)


    /**
     * Receives video taps from HottestThumbBinder.
     */
    abstract fun onVideoClick(video: ThumbsSpeechSectionBeanVideo)

    /**
     * Receives taps on section title rows, including the divider row added by bindData.
     */
    abstract fun onSectionClick(section: ThumbSpeechSection)

    //event listener stop
}
