/*
 * Turns a list of V9MainSection objects into items of a two-column grid RecyclerView and sends
 * every click out through abstract callbacks that a subclass implements. The constructor registers
 * binders for each item class on the inherited adapter, and each added item carries
 * TypedLayoutParams whose binderClazz names the registered binder meant to draw it. For each
 * section, setSections adds a MainV9Title item, then whatever bindSection emits for the section's
 * view_type, then an optional ReplaceV9Section placeholder, and finally notifies the adapter once.
 * SectionBinderAdapter later calls bindSection again to refill a section at a given index. The
 * inset Rects live in the companion and are shared by all instances.
 */
package com.torleren.v9binding

import android.app.Activity
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.torleren.base.app.EsApplication
import com.torleren.bean.MainMore
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.VideoUrlTransform
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding.TypedLayoutParams
import com.torleren.util.recyclerview.SectionReplacer
import com.torleren.util.LazyHolder
import com.torleren.util.DensityUtils
import com.torleren.binder.ItemConsumer

/**
 * 根据类型显示对应的 Item
 */
abstract class V9MainSectionAdapter(private val activity: Activity, contentView: RecyclerView) :
    TypedGridSpanRecyclerViewBinding(contentView, SPAN_COUNT) {

    /**
     * The grid is two columns wide. Items built with spanCount fill a whole row. The grid
     * factories give each item a span of 1, so two of them share a row.
     */
    companion object {
        /**
         * 列数
         */
        private const val SPAN_COUNT = 2

        /**
         * Lives at companion level, so every adapter instance asks the same holder for its pool,
         * passing the RecyclerView's context to get.
         */
        private var recycledPoolHolder = LazyHolder(RecycledPoolFactory)

        /**
         * Computed once, when the companion is first used, from the application context, so the
         * density at that moment fixes it; on a density-2 screen 10.5dp is about 21 px.
         */
        private val itemSpace = DensityUtils.dp2px(EsApplication.getEsInstance(), 10.5f)

        /**
         * The two insets have no top or bottom spacing. These Rect instances are shared by every
         * grid item, so changing one would shift all items that use it.
         */
        private val leftSpace = Rect(itemSpace, 0, 0, 0)
        private val rightSpace = Rect(0, 0, itemSpace, 0)

        /**
         * Both accessors return the shared companion Rects themselves, not copies.
         */
        fun leftRect() = leftSpace
        fun rightRect() = rightSpace
    }

    /**
     * Created on the first getSectionReplacer call; emptyMargin serves as the lock object that
     * lazy synchronizes on.
     */
    private val sectionReplacer by lazy(AbsGridSpanRecyclerViewBinding.emptyMargin) {
        SectionBinderAdapter(this)
    }

    /**
     * Every item class that bindSection or setSections can add is registered below; an item class
     * or binderClazz with no registration here would have no binder to draw it.
     */
    init {
        // Replaces the RecyclerView's own pool with the one from the companion holder; if the
        // holder returns the same pool each time, views are recycled across every grid built by
        // this class.
        contentView.setRecycledViewPool(recycledPoolHolder.get(contentView.context))

        // Only view_type 7 produces MainV9RecommendHeader items, and their flash clicks go to
        // the adapter's onFlashClick.
        adapter.register(MainV9RecommendHeader::class.java, object : V9HeadBinder(activity) {
            override fun onFlashClick(flash: Flash) {
                // The qualified this is required: inside the anonymous binder a plain
                // onFlashClick(flash) would resolve to this override and call itself.
                this@V9MainSectionAdapter.onFlashClick(flash)
            }
        })

        // 标题可见时用 MainV9TitleBinder，否则用 HiddenTitleBinder
        adapter.register(MainV9Title::class.java).to(
            object : ModuleTitleBinder() {
                override fun accept(item: MainV9Title) {
                    // A click on a title passes the V9MainSection the title wraps, not the title
                    // item, to onSectionMoreClick.
                    onSectionMoreClick(item.item)
                }
            },
            SpacerBinder()
        ).withLinker(SpanSizeCalculator)

        // Binders for V9MainSection items. V9SearchBinder clicks go to onSectionEntry; the Like,
        // Plain, LiveIndexMenus, SectionHeaderType and DomainMenus binders go to onBeanClickTail;
        // the remaining five go to onBeanItemClick, the speech callback or the more callback.
        adapter.registerBinders(V9MainSection::class.java,
            object : V9SearchBinder() {
                override fun accept(section: V9MainSection) {
                    onSectionEntry(section)
                }
            },
            object : LikeSectionBinder() {
                override fun onClickBean(bean: MainSectionBean) {
                    onBeanClickTail(bean)
                }
            },
            object : PlainSectionBinder() {
                override fun onClickBean(bean: MainSectionBean) {
                    onBeanClickTail(bean)
                }
            },
            object : V9LiveIndexMenusBinder() {
                override fun accept(bean: MainSectionBean) {
                    onBeanClickTail(bean)
                }
            },
            object : SectionHeaderType() {
                override fun onClickBean(bean: MainSectionBean) {
                    onBeanClickTail(bean)
                }
            },
            object : V9DomainMenusBinder() {
                override fun accept(bean: MainSectionBean) {
                    onBeanClickTail(bean)
                }
            },
            object : CourseItemBinder() {
                // Course sections report bean clicks and speech clicks through separate callbacks.
                override fun onClickBean(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }

                override fun onClickSpeech(info: SpeechNewInfo) {
                    onSpeechInfoClick(info)
                }
            },
            object : MoreSectionBinder() {
                override fun onClickBean(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : SpecialsSectionBinder() {
                override fun onMoreClick(more: MainMore<V9MainSection>) {
                    // The more row forwards its delegate section, so the same onSectionMoreClick
                    // handles both title and more-row clicks.
                    onSectionMoreClick(more.delegate)
                }

                override fun onItemClick(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : BigSmallLiveBinder() {
                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : ItemMainV9RoadshowWeeklyCalendarBinder() {
                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            }
        )

        // Binders for single MainSectionBean items added by addBinderItems or the grid factories.
        // LiveItemBinder clicks go to onTalkerBeanClick; every other bean click here goes to
        // onBeanItemClick, and domain and speech clicks have their own callbacks.
        adapter.registerBinders(MainSectionBean::class.java,
            object : LiveItemBinder() {
                override fun accept(bean: MainSectionBean) {
                    onTalkerBeanClick(bean)
                }
            },
            object : MainSectionBeanBinder<MainSectionBean>() {
                override fun onRecommendDomain(domain: MainRecommendDomain) {
                    onDomainItemClick(domain)
                }

                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : SectionTypeBinderD() {
                override fun onRecommendDomain(domain: MainRecommendDomain) {
                    onDomainItemClick(domain)
                }

                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : SectionTypeBinderA() {
                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : V9SpeechSectionBinder() {
                override fun onSpeechClick(info: SpeechNewInfo) {
                    onSpeechInfoClick(info)
                }

                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : GoSiteBinder() {
                override fun onDomainClick(domain: MainRecommendDomain) {
                    onDomainItemClick(domain)
                }

                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : H5BigBinder() {
                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : LiveCalendarBinder() {
                // Calendar rows report a SpeechNewInfo rather than the bean.
                override fun accept(info: SpeechNewInfo) {
                    onSpeechInfoClick(info)
                }
            },
            object : LeadingSectionBinder() {
                override fun onClickDomain(domain: MainRecommendDomain) {
                    onDomainItemClick(domain)
                }

                override fun onClickBean(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : SectionTypeBinderB() {
                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : TiktokBinder() {
                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : RoadshowSectionBinder() {
                override fun onSpeechNewInfoClick(info: SpeechNewInfo) {
                    onSpeechInfoClick(info)
                }

                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : SectionTypeBinderC() {
                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : LiveBigBinder() {
                override fun accept(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            },
            object : TertiarySectionBinder() {
                override fun onClickBean(bean: MainSectionBean) {
                    onBeanItemClick(bean)
                }
            }
        )

        // The three wrapper item types below each have a single binder, and their tile, talker and
        // timeline clicks all end in onBeanItemClick.
        adapter.register(SectionRows::class.java, object : TileTalkersBinder() {
            override fun onTileClick(bean: MainSectionBean) {
                onBeanItemClick(bean)
            }
        })

        adapter.register(MainV9TalkerArray::class.java, object : TalkersPagerBinder() {
            override fun onTalkerClick(bean: MainSectionBean) {
                onBeanItemClick(bean)
            }
        })

        adapter.register(MainV9LiveTimelineArray::class.java, object : LiveTimelineBinder() {
            override fun onClickBean(bean: MainSectionBean) {
                onBeanItemClick(bean)
            }
        })

        adapter.register(ReplaceV9Section::class.java, object : ReplaceItemBinder() {
            // The placeholder item itself is passed to onReplaceSection.
            override fun accept(item: ReplaceV9Section) {
                onReplaceSection(item)
            }
        })
    }

    /**
     * 详情点击
     */
    abstract fun onSectionEntry(section: V9MainSection)

    /**
     * 对应分组下的条目的点击事件，不针对容器
     */
    abstract fun onBeanItemClick(bean: MainSectionBean)

    /**
     * 替换原有的 Section
     */
    abstract fun onReplaceSection(section: ReplaceV9Section)

    /**
     * Domain点击
     */
    abstract fun onDomainItemClick(domain: MainRecommendDomain)

    /**
     * 分组更多点击
     */
    abstract fun onSectionMoreClick(section: V9MainSection)

    /**
     * 主持人点击
     */
    abstract fun onTalkerBeanClick(bean: MainSectionBean)

    /**
     * 有视频的 banner 点击
     */
    abstract fun onFlashClick(flash: Flash)

    /**
     * 解说点击，
     */
    abstract fun onSpeechInfoClick(speech: SpeechNewInfo)

    /**
     * V9MainSection 类型条目内的 bean 点击
     */
    abstract fun onBeanClickTail(bean: MainSectionBean)

    /**
     * 按 view_type 添加分组对应的条目，不支持的类型返回 false
     */
    open fun bindSection(position: Int, section: V9MainSection, titleSection: MainV9Title): Boolean {
        // Every listed view_type inserts at position and returns true; an unknown type falls to
        // else, adds nothing and returns false. Branches that set isVisible decide whether the
        // already-added title shows; the others leave the title's flag untouched.
        when (section.view_type) {
            -2 -> {
                // A title that is whitespace-only hides it; any visible text shows it.
                titleSection.isVisible = !section.title.isBlank()
                // The whole section becomes one full-row item drawn by SectionHeaderType.
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = SectionHeaderType::class.java })
            }

            2 -> {
                // Types 2, 3, 5, 6 and 31 always hide the title, whatever section.title holds.
                titleSection.isVisible = false
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = LikeSectionBinder::class.java })
            }

            3 -> {
                titleSection.isVisible = false
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = CourseItemBinder::class.java })
            }

            5, 6 -> {
                titleSection.isVisible = false
                addTypedSingleItem(
                    position, section,
                    TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = V9SearchBinder::class.java }
                )
            }

            7 -> {
                titleSection.isVisible = !section.title.isBlank()

                // The wrapper is kept in a local so that, after it is inserted, its originFlashes
                // can go to the preload call; filterIsInstance<Flash> passes on only the Flash
                // entries.
                val headerSection = MainV9RecommendHeader(section)

                addTypedSingleItem(
                    position, headerSection,
                    TypedLayoutParams<MainV9RecommendHeader>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = V9HeadBinder::class.java }
                )

                // 预加载轮播图中的视频
                BannerVideoController.preload(activity, VideoUrlTransform.BANNER_TRANSFORM, headerSection.originFlashes.filterIsInstance<Flash>())
            }

            8 -> {
                titleSection.isVisible = false
                // Adds one LiveItemBinder item per bean, each on its own row; empty data adds
                // nothing.
                addBinderItems(position, section.data, LiveItemBinder::class.java)
            }

            9 -> {
                // The whole section becomes a single SectionRows item; title visibility is left as
                // it was.
                val data = SectionRows(section)

                addTypedSingleItem(position, data, TypedLayoutParams<SectionRows>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = TileTalkersBinder::class.java })
            }

            10 -> {
                // Types 10, 12, 25, 29 and 30 add the section as one item and leave the title
                // untouched.
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = MoreSectionBinder::class.java })
            }

            11 -> {
                titleSection.isVisible = !section.title.isBlank()

                addTypedSingleItem(
                    position,
                    MainV9LiveTimelineArray(section),
                    TypedLayoutParams<MainV9LiveTimelineArray>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = LiveTimelineBinder::class.java }
                )
            }

            12 -> {
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = BigSmallLiveBinder::class.java })
            }

            13 ->
                addBinderItems(position, section.data, V9SpeechSectionBinder::class.java)

            14 -> {
                // The first bean gets MainSectionBeanBinder and the rest get SectionTypeBinderD.
                // With 4 beans, bean 0 goes to position and beans 1 to 3 go to position+1 onward.
                // With no beans nothing is added, yet true is still returned.
                if (section.data.isNotEmpty()) {
                    // 第一个单独显示
                    addTypedSingleItem(
                        position, section.data.first(),
                        TypedLayoutParams<MainSectionBean>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = MainSectionBeanBinder::class.java }
                    )
                    // 从第二个位置开始
                    addBinderItems(position + 1, section.data.subList(1, section.data.size), SectionTypeBinderD::class.java)
                }
            }

            15 ->
                addBinderItems(position, section.data, MainSectionBeanBinder::class.java)

            16 ->
                addBinderItems(position, section.data, SectionTypeBinderD::class.java)

            17 ->
                addTypedListItems(position, section.data, LeadingGridItemFactory)

            18 ->
                addTypedListItems(position, section.data, TrailingGridItemFactory)

            19 ->
                addBinderItems(position, section.data, SectionTypeBinderA::class.java)

            20 ->
                addTypedListItems(position, section.data, SecondaryGridItemFactory)

            23 -> {
                // All talkers go into one MainV9TalkerArray item, drawn as a pager.
                addTypedSingleItem(
                    position, MainV9TalkerArray(section),
                    TypedLayoutParams<MainV9TalkerArray>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = TalkersPagerBinder::class.java }
                )
            }

            24 ->
                addBinderItems(position, section.data, GoSiteBinder::class.java)

            27 ->
                addBinderItems(position, section.data, H5BigBinder::class.java)

            31 -> {
                // Type 31 hides the title and hands the whole section to PlainSectionBinder.
                titleSection.isVisible = false
                addTypedSingleItem(
                    position,
                    section,
                    TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = PlainSectionBinder::class.java }
                )
            }

            34 ->
                addBinderItems(position, section.data, RoadshowSectionBinder::class.java)

            35 ->
                addBinderItems(position, section.data, SectionTypeBinderC::class.java)

            // When branches match by value, so placing 25 after 35 here has no effect on which
            // branch runs.
            25 -> {
                addTypedSingleItem(
                    position, section,
                    TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = SpecialsSectionBinder::class.java }
                )
            }

            36 -> {
                addBinderItems(position, section.data, LiveBigBinder::class.java)
            }

            28 -> {
                // Type 28 shows the title only for a non-blank title and then adds one calendar
                // item per bean.
                titleSection.isVisible = !section.title.isBlank()

                addBinderItems(position, section.data, LiveCalendarBinder::class.java)
            }

            29 ->
                addTypedSingleItem(
                    position,
                    section,
                    TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = ItemMainV9RoadshowWeeklyCalendarBinder::class.java }
                )

            30 ->
                addTypedSingleItem(
                    position, section,
                    TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = V9DomainMenusBinder::class.java }
                )

            33 -> {
                // Type 33 shows the title only for a non-blank title and adds the section as one
                // menus item.
                titleSection.isVisible = !section.title.isBlank()
                addTypedSingleItem(
                    position,
                    section,
                    TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = V9LiveIndexMenusBinder::class.java }
                )
            }

            37 ->
                addTypedListItems(position, section.data, TertiaryGridItemFactory)

            else -> return false
        }
        // Reached by every listed view_type, including 14 with empty data.
        return true
    }

    /**
     * Appends after whatever items already exist; nothing is cleared here.
     */
    open fun setSections(sections: List<V9MainSection>) {
        for (section in sections) {
            // Each section gets a fresh title, and bindSection may change its isVisible before the
            // title is drawn.
            val titleSection = MainV9Title(section)

            // The title is added first and carries a null binderClazz, so the SpanSizeCalculator
            // linker chooses its binder; adding it first also makes itemsView.size below the index
            // right after it.
            addTypedSingleItem(item = titleSection, layoutParams = TypedLayoutParams<MainV9Title>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null))

            // For an unsupported view_type bindSection added nothing, so removing the last item
            // drops only the title just added and the section leaves no trace.
            if (!bindSection(itemsView.size, section, titleSection)) {
                removeLastItem()
                continue
            }

            // 可替换的分组追加一个替换条目
            if (section.is_change == 1 && !section.request_url.isNullOrBlank()) {
                // The placeholder keeps the title, and through it the section, which
                // SectionBinderAdapter later passes back to bindSection.
                addTypedSingleItem(item = ReplaceV9Section(titleSection))
            }

        }

        // A single full refresh follows all the inserts instead of a notification per item.
        adapter.notifyDataSetChanged()
    }

    /**
     * 没有轮播头部时返回 null
     */
    fun getFlashes() =
            itemsView.filterIsInstance<MainV9RecommendHeader>().firstOrNull()?.originFlashes

    /**
     * 用于替换 ReplaceV9Section 条目
     */
    fun getSectionReplacer(): SectionReplacer<ReplaceV9Section, MainSectionBean> = sectionReplacer

    /**
     * 获取 V9SearchBinder 条目的 index，没有时返回 -1
     */
    fun getTalkerIndex() =
        itemsView.map { layoutParamsView[it] as TypedLayoutParams<*>? }.indexOfFirst { it?.binderClazz == V9SearchBinder::class.java }

    /**
     * Every element gets the same full-row params with the given binderClazz, ignoring position
     * and item, and the default index appends at the end. The type bound ties the binder's item
     * type to T at compile time.
     */
    private fun <T : Any> addBinderItems(index: Int = itemsView.size, targetList: List<T>, binderClazz: Class<out ItemViewBinder<T, *>>) {
        addTypedListItems(
            index, targetList, { _, _ ->
                TypedLayoutParams<T>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { this.binderClazz = binderClazz }
            }
        )
    }

    /**
     * SectionTypeBinderA and SectionTypeBinderC share the CourseBinder base but are distinct
     * classes, so view_type 19 and view_type 35 can select different registered binders through
     * binderClazz.
     */
    internal abstract class SectionTypeBinderA: CourseBinder<MainSectionBean>(), ItemConsumer<MainSectionBean>

    /**
     * The two-row course binder selected by SecondaryGridItemFactory for view_type 20.
     */
    internal abstract class SectionTypeBinderB: CourseTwoRowBinder<MainSectionBean>(), ItemConsumer<MainSectionBean>

    internal abstract class SectionTypeBinderC: CourseBinder<MainSectionBean>(), ItemConsumer<MainSectionBean>

    /**
     * Unlike SectionTypeBinderA to SectionTypeBinderC it is public and adds no ItemConsumer; it
     * draws the trailing beans of type 14 and all beans of type 16.
     */
    abstract class SectionTypeBinderD: MainSectionBeanBinder<MainSectionBean>()
}
