/*
 * Lays out the course home list on a two-column grid. The init block registers one view binder per
 * item type on the multitype adapter, wraps it to add a logo header and a load-more view, and
 * installs the wrapper on the RecyclerView. bindCourseBean rebuilds the item list from a
 * CourseBean: an optional search bar, the header, then for each knowledge title its title row plus
 * rows chosen by the title's sort code in dispatchTitle. Click and exposure events from the
 * binders go to abstract callbacks that subclasses implement, and sectionBinding swaps sort-3
 * groups for new sections in place.
 */
package com.torleren.ui.course.index

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.torleren.adapter.WrapperAdapters
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.base.app.EsApplication
import com.torleren.bean.MainMore
import com.torleren.bean.main.CourseBean
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseTitle
import com.torleren.bean.main.CourseType
import com.torleren.bean.main.Flash
import com.torleren.bean.main.V9MainSection
import com.torleren.component_list.R
import com.torleren.ui.course.index.binder.CourseIndexBinder
import com.torleren.ui.course.index.binder.CourseIndexHeader
import com.torleren.ui.course.index.binder.CourseItemReplaceBinder
import com.torleren.ui.course.index.binder.CourseLikeRecommendBinder
import com.torleren.ui.course.index.binder.CourseListKnowledgeBinder
import com.torleren.ui.course.index.binder.CourseSuperItemBinder
import com.torleren.ui.course.index.binder.CourseTitleBinder
import com.torleren.ui.course.index.binder.CourseTodayFreeBinder
import com.torleren.ui.course.index.binder.CourseVoiceSchoolBinder
import com.torleren.ui.course.index.binder.MainSpecialBinder
import com.torleren.ui.course.index.binder.MainSpecialViewBean
import com.torleren.ui.course.index.binder.ReplaceCourseSection
import com.torleren.ui.main.v9.SearchBarAnimController
import com.torleren.util.DimenUtil
import com.torleren.util.recyclerview.SectionReplacer
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.VideoUrlTransform
import com.torleren.v9binding.V9SearchBinder
import com.torleren.viewModel.marginTop
import com.torleren.util.DensityUtils

abstract class BaseCourseAdapter(
    private val activity: Activity,
    contentView: RecyclerView
) : TypedGridSpanRecyclerViewBinding(contentView, SPAN_COUNT) {

    /**
     * 让使用方自定义 loadMore 的行为
     */
    private val wrapperAdapter: WrapperAdapter

    /**
     * Binders are registered on the inner adapter; the wrapper built from it at the end of this
     * block is what the RecyclerView receives.
     */
    init {

        adapter.register(
            V9MainSection::class.java,
            object : V9SearchBinder() {
                override fun accept(section: V9MainSection) {
                    onMainSectionClicked(section)
                }
            }
        )

        adapter.register(
            CourseIndexHeader::class.java,
            object : CourseIndexBinder(activity) {

                override fun onBannerFlash(flash: Flash) {
                    this@BaseCourseAdapter.onFlashClicked(flash)
                }

                override fun onCourseTypeClick(type: CourseType) {
                    this@BaseCourseAdapter.onCourseTypeClicked(type)
                }

                // The binder's onDirectionFlash is forwarded as an exposure, not as a click.
                override fun onDirectionFlash(flash: Flash) {
                    this@BaseCourseAdapter.onFlashExposed(flash)
                }
            }
        )

        adapter.register(
            CourseTitle::class.java,
            object : CourseTitleBinder() {
                override fun accept(item: CourseTitle) {
                    onTitleClicked(item)
                }
            }
        )

        // CourseSection items can be drawn by any of these five binders; the layout helpers below
        // name the binder class in each item's TypedLayoutParams.
        adapter.registerBinders(CourseSection::class.java,
            *arrayOf(
                object : CourseTodayFreeBinder() {
                    // Today-free items report onSectionClick as video (true) and the plain accept
                    // as non-video (false).
                    override fun onSectionClick(item: CourseSection) {
                        onSectionClicked(item, true)
                    }

                    override fun accept(item: CourseSection) {
                        onSectionClicked(item, false)
                    }
                },
                object : CourseSuperItemBinder() {
                    override fun accept(item: CourseSection) {
                        onSectionClicked(item)
                    }
                },
                object : CourseLikeRecommendBinder() {
                    override fun accept(item: CourseSection) {
                        onSectionClicked(item)
                    }
                },
                object : CourseVoiceSchoolBinder() {
                    override fun accept(item: CourseSection) {
                        onSectionClicked(item)
                    }
                },
                object : CourseListKnowledgeBinder() {
                    override fun accept(item: CourseSection) {
                        onSectionClicked(item)
                    }
                }
            )
        )

        adapter.register(
            MainSpecialViewBean::class.java,
            object : MainSpecialBinder() {
                override fun onSectionClick(item: CourseSection) {
                    onSectionClicked(item)
                }

                override fun onMoreClick(item: MainMore<CourseTitle>) {
                    onMoreClicked(item)
                }
            }
        )

        adapter.register(
            ReplaceCourseSection::class.java,
            object : CourseItemReplaceBinder() {
                override fun accept(item: ReplaceCourseSection) {
                    onSectionGroupClicked(item)
                }
            }
        )

        // The wrapper adds a header at position 0 and a load-more view around the registered
        // adapter; setLoadingMoreEnabled toggles load-more on it.
        wrapperAdapter = WrapperAdapters.wrap(adapter)

        wrapperAdapter.addHeaderView(
            headerViewPosition = 0,
            headerView = LayoutInflater.from(activity)
                .inflate(R.layout.item_main_tab_main_recommend_logo, contentView, false).apply {
                    this.marginTop = DimenUtil.dp2px(24.0f)
                }
        )

        wrapperAdapter.setLoadMoreView(R.layout.item_loading_more)

        // The RecyclerView displays the wrapper, while the notify calls in this class go to the
        // inner adapter.
        contentView.adapter = wrapperAdapter

    }

    /**
     * Built on first use, with emptyMargin passed to lazy as its lock object; insertReplaceable
     * lays the replacement sections out through layoutSections at the given position.
     */
    val sectionBinding: SectionReplacer<ReplaceCourseSection, CourseSection> by lazy(AbsGridSpanRecyclerViewBinding.emptyMargin) {
        object : SectionReplacer<ReplaceCourseSection, CourseSection>(this@BaseCourseAdapter) {

            override fun insertReplaceable(position: Int, replaceable: ReplaceCourseSection) {
                layoutSections(position, replaceable.data)
            }
        }
    }

    abstract fun onTitleClicked(item: CourseTitle)

    abstract fun onSectionGroupClicked(item: ReplaceCourseSection)

    abstract fun onFlashExposed(item: Flash)

    abstract fun onFlashClicked(item: Flash)

    /**
     * isVideo defaults to false; only the today-free binder's onSectionClick passes true.
     */
    abstract fun onSectionClicked(item: CourseSection, isVideo: Boolean = false)

    abstract fun onCourseTypeClicked(item: CourseType)

    abstract fun onMoreClicked(item: MainMore<CourseTitle>)

    abstract fun onMainSectionClicked(item: V9MainSection)

    /**
     * Inserts sections from position onward as half-width cells (span 1 of 2) drawn by
     * CourseLikeRecommendBinder. An even lambda index (index and 1 == 0) gets leftItemRect and an
     * odd one gets rightItemRect, so indexes 0 and 2 use the left rect and 1 and 3 use the right
     * one.
     */
    private fun layoutSections(position: Int, data: List<CourseSection>) {
        this@BaseCourseAdapter.addTypedListItems(position, data) { index, _ ->
            TypedLayoutParams(
                1,
                if (index and 1 == 0) leftItemRect else rightItemRect,
                CourseLikeRecommendBinder::class.java
            )
        }
    }

    /**
     * Appends every section with span spanCount and no inset, rendered by binderClazz.
     */
    private fun addSectionsWithBinder(data: List<CourseSection>, binderClazz: Class<out ItemViewBinder<CourseSection, *>>) {
        this@BaseCourseAdapter.addTypedListItems(list = data) { _, _ ->
            TypedLayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, binderClazz)
        }
    }

    /**
     * Sort 7, like sort 6, maps to full-width rows drawn by CourseListKnowledgeBinder.
     */
    private fun addBindersForSort7(title: CourseTitle) {
        addSectionsWithBinder(title.data, CourseListKnowledgeBinder::class.java)
    }

    private fun addBindersForSort6(title: CourseTitle) {
        addSectionsWithBinder(title.data, CourseListKnowledgeBinder::class.java)
    }

    private fun addTitleBinding(title: CourseTitle) {
        // Sort 5 adds a single MainSpecialViewBean wrapping the whole title rather than one row
        // per section.
        this@BaseCourseAdapter.addTypedSingleItem(item = MainSpecialViewBean(title))
    }

    private fun addFlatSections(title: CourseTitle) {
        // Same alternating left/right half-width layout as layoutSections, but appended at the end
        // and drawn by CourseSuperItemBinder.
        this@BaseCourseAdapter.addTypedListItems(list = title.data) { index, _ ->
            TypedLayoutParams(
                1,
                if (index and 1 == 0) leftItemRect else rightItemRect,
                CourseSuperItemBinder::class.java
            )
        }
    }

    private fun addCarouselSections(title: CourseTitle) {
        addSectionsWithBinder(title.data, CourseVoiceSchoolBinder::class.java)
    }

    private fun addGridSections(title: CourseTitle) {
        addSectionsWithBinder(title.data, CourseTodayFreeBinder::class.java)
    }

    /**
     * Adds the rows for one title by its sort code; unknown codes add nothing.
     * AdAwareCourseAdapter overrides this to also bind an ad per title.
     */
    open fun dispatchTitle(data: CourseBean, index: Int, title: CourseTitle) {
        when (title.sort) {
            1 -> addGridSections(title)
            2 -> addFlatSections(title)
            // index is the insert position; bindCourseBean passes the current item count, so these
            // land at the end, just before the ReplaceCourseSection row it adds next.
            3 -> layoutSections(index, title.data)
            4 -> addCarouselSections(title)
            5 -> addTitleBinding(title)
            6 -> addBindersForSort6(title)
            7 -> addBindersForSort7(title)
            else -> {}
        }
    }

    /**
     * Appends without clearing, each section full-width. page is always overwritten with the
     * detail route built from the id, unlike bindCourseBean, which keeps an existing page.
     */
    fun bindSections(data: List<CourseSection>) {
        data.forEach { section ->
            section.page = "courseapp://router/courseDetail/gateway?id=${section.id}"
            addTypedSingleItem(
                item = section,
                layoutParams = TypedLayoutParams(
                    spanCount,
                    AbsGridSpanRecyclerViewBinding.emptyMargin,
                    CourseListKnowledgeBinder::class.java
                )
            )
        }
        adapter.notifyDataSetChanged()
    }

    open fun bindCourseBean(refresh: Boolean, data: CourseBean) {
        // Banner videos for data.flash are preloaded before the list is rebuilt.
        BannerVideoController.preload(activity, VideoUrlTransform.BANNER_TRANSFORM, data.flash)
        // clear empties the item list, so every call rebuilds from scratch; the single
        // notifyDataSetChanged at the end covers both removal and additions.
        clear()
        if (refresh) {
            // The search bar row is present only when refresh is true.
            addTypedSingleItem(item = SearchBarAnimController.defaultSection)
        }
        addTypedSingleItem(item = CourseIndexHeader(data))
        data.knowledge.forEach { title ->
            addTypedSingleItem(item = title)
            for (section in title.data) {
                // Only null pages are filled: sort-5 titles get the bundle route and every other
                // sort gets the detail route. This runs before dispatchTitle, so rows built from
                // title.data see the filled pages.
                section.page = section.page ?: if (title.sort != 5) {
                    "courseapp://router/courseDetail/gateway?id=${section.id}"
                } else {
                    "courseapp://router/courseBundle/gateway?id=${section.id}"
                }
            }
            dispatchTitle(data, itemsView.size, title)
            // A sort-3 title's sections are followed by a ReplaceCourseSection row carrying the
            // title, whose click goes to onSectionGroupClicked.
            if (title.sort == 3) {
                addTypedSingleItem(item = ReplaceCourseSection(title))
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setLoadingMoreEnabled(enabled: Boolean) {
        // Toggles load-more on the wrapper configured with item_loading_more in init.
        wrapperAdapter.setLoadMoreEnabled(enabled)
    }

    companion object {
        /**
         * Two grid columns: full-width rows use spanCount, paired cells use span 1.
         */
        private const val SPAN_COUNT = 2
        /**
         * 10.5dp converted to pixels once, using the application instance, when the companion is
         * first initialised.
         */
        private val itemSpacing = DensityUtils.dp2px(EsApplication.getEsInstance(), 10.5f)
        private val leftItemRect = Rect(itemSpacing, 0, 0, 0)
        private val rightItemRect = Rect(0, 0, itemSpacing, 0)
    }

}
