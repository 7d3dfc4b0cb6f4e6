/*
 * Builds a two-column grid of teacher detail sections. setData clears everything, then walks five
 * optional sections in a fixed order, adding a header row and then that section's items, and
 * finally refreshes the adapter. Each section type maps to one of the registered binders through
 * the binder class set in its layout params, and row clicks go to the abstract callbacks a
 * subclass supplies. sectionBeans keeps every type-2 item, including ones not displayed, so a
 * click on a shown item can pass the whole list along; clear() empties it together with the grid.
 */
package com.torleren.ui.talker.detail

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.EsApplication
import com.torleren.bean.talker.TalkerDetailBean
import com.torleren.bean.talker.TalkerDetailSection
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.binder.GoSiteBinder
import com.torleren.ui.talker.course.TalkerVideoBinder
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding
import com.torleren.util.DensityUtils

/**
 * 老师详情适配器
 */
abstract class TalkerDetailAdapter(recyclerView: RecyclerView) : TypedGridSpanRecyclerViewBinding(recyclerView, SPAN_COUNT) {

    /**
     * 老师专属抖音列表。
     */
    val sectionBeans = arrayListOf<TalkerDetailSectionBean>()

    companion object {

        /**
         * 列数。
         */
        private const val SPAN_COUNT = 2

        // Computed once when the companion is first used, so EsApplication.getEsInstance() must already
        // be set; later density changes are not picked up.
        private val halfGapPx = DensityUtils.dp2px(EsApplication.getEsInstance(), 10.5f)
        // Even positions in a type-2 section get leftInset and odd positions get rightInset (see
        // SectionSpanFactory), each one halfGapPx wide.
        private val leftInset = Rect(halfGapPx, 0, 0, 0)
        private val rightInset = Rect(0, 0, halfGapPx, 0)
    }

    /**
     * One binder is registered for section headers and four for TalkerDetailSectionBean;
     * addSection and SectionSpanFactory set binderClazz to one of these four classes, so a new
     * section type needs its binder registered here.
     */
    init {
        adapter.register(TalkerDetailSection::class.java, object : TalkerDetailTitleBinder() {
            override fun onItemClick(item: TalkerDetailSection) = onSectionHeaderClick(item)
        })
        adapter.registerBinders(
                TalkerDetailSectionBean::class.java,
                object : GoSiteBinder() {
                    override fun onItemClick(item: TalkerDetailSectionBean) = onTiktokClick(item)
                },
                object : TalkerDetailTiktokBinder() {
                    // Passes the full type-2 list kept in sectionBeans, not only the two rows on
                    // screen.
                    override fun onItemClick(item: TalkerDetailSectionBean) = onSectionItemClick(sectionBeans, item)
                },
                object : TalkerVideoBinder() {
                    override fun onItemClick(item: TalkerDetailSectionBean) = onCourseClick(item)
                },
                object : CourseKnowledgeBinder() {
                    override fun onItemClick(item: TalkerDetailSectionBean) = onCourseClick(item)
                },
        )
    }

    abstract fun onSectionHeaderClick(item: TalkerDetailSection)

    abstract fun onTiktokClick(item: TalkerDetailSectionBean)

    /**
     * 课程
     */
    abstract fun onCourseClick(item: TalkerDetailSectionBean)

    abstract fun onSectionItemClick(items: List<TalkerDetailSectionBean>, item: TalkerDetailSectionBean)

    /**
     * 模块布局span规则
     */
    private fun addSectionGrid(items: List<TalkerDetailSectionBean>, clazz: Class<out com.drakeet.multitype.ItemViewBinder<TalkerDetailSectionBean, *>>) {
        // Every item spans all columns with no margin, one per row; the generator ignores both
        // position and item.
        addTypedListItems(list = items, layoutParamsGenerator = { _, _ ->
            TypedLayoutParams<TalkerDetailSectionBean>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, null).apply { binderClazz = clazz }
        })
    }

    /**
     * 特殊布局span规则
     */
    @Suppress("SpellCheckingInspection")
    private object SectionSpanFactory : (Int, TalkerDetailSectionBean) -> TypedLayoutParams<TalkerDetailSectionBean> {
        /**
         * Each item takes a single column. The low bit of position picks the inset, so position 0
         * gets leftInset and position 1 gets rightInset.
         */
        override fun invoke(position: Int, item: TalkerDetailSectionBean): TypedLayoutParams<TalkerDetailSectionBean> =
                TypedLayoutParams(1, if ((position and 1) == 0) leftInset else rightInset, TalkerDetailTiktokBinder::class.java)
    }

    private fun addSection(section: TalkerDetailSection, talker: Talker?) {
        // A type outside 1 to 5 adds no rows, leaving its header shown with nothing under it.
        when (section.type) {
            1 -> addSectionGrid(section.list, GoSiteBinder::class.java)
            2 -> {
                // Items build up across calls and only clear() resets them. Every item in
                // sectionBeans is then given the talker, including ones added by earlier sections.
                sectionBeans.addAll(section.list)
                sectionBeans.forEach { tiktokItem ->
                    tiktokItem.talkerObj = talker
                }
                // At most two items are shown; a list of 5 shows items 0 and 1.
                // TalkerDetailTitleBinder shows More exactly when the list has more than 2.
                addTypedListItems(list =
                        if (section.list.size > 2) {
                            section.list.subList(0, 2)
                        } else {
                            section.list
                        },
                        layoutParamsGenerator = SectionSpanFactory)
            }
            3 -> {
                // Types 3 and 5 show at most four rows, which matches the more-than-4 test in
                // TalkerDetailTitleBinder.
                if (section.list.size > 4) {
                    addSectionGrid(section.list.subList(0, 4), TalkerVideoBinder::class.java)
                } else {
                    addSectionGrid(section.list, TalkerVideoBinder::class.java)
                }
            }
            4 -> {
                // Course lists are shown in full, and their header never shows More.
                addSectionGrid(section.list, CourseKnowledgeBinder::class.java)
            }
            5 -> {
                if (section.list.size > 4) {
                    addSectionGrid(section.list.subList(0, 4), TalkerVideoBinder::class.java)
                } else {
                    addSectionGrid(section.list, TalkerVideoBinder::class.java)
                }
            }
        }
    }

    open fun setData(data: TalkerDetailBean) {
        // Clearing first makes repeated calls replace the content rather than append to it. It
        // also empties sectionBeans through the override below.
        clear()
        listOf(
                data.scene,
                data.jinju,
                data.video,
                data.roadshow,
                data.course
        ).forEach { section ->
            //分组标题
            section?.also {
                // The header row is a TalkerDetailSection, so the header binder registered in init
                // draws it.
                addTypedSingleItem(item = section)
                addSection(section, data.talker)
            }
        }
        // A full refresh, because clear() and the adds above may change every row.
        adapter.notifyDataSetChanged()
    }

    override fun clear() {
        super.clear()
        // Without this, type-2 items from an earlier setData would stay in the list passed to
        // onSectionItemClick.
        sectionBeans.clear()
    }

}
