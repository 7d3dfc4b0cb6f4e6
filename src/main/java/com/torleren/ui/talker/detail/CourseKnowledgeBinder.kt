/*
 * Binds course rows of the teacher detail list to the knowledge-course item layout. The view
 * getters below each return one view of the inflated binding to the parent class, and this class
 * adds only the inflater and a row click. The click listener is set once per holder when it is
 * created, and reads holder.item at tap time, so it reports the item bound at that moment rather
 * than the one present at creation.
 */
package com.torleren.ui.talker.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.binder.CourseItemBinder
import com.torleren.component_list.databinding.ItemCourseListKnowledgeBinding

/**
 * 老师详情-热销课程条目
 */
abstract class CourseKnowledgeBinder : CourseItemBinder<TalkerDetailSectionBean, ItemCourseListKnowledgeBinding>(CourseKnowledgeInflater) {

    /**
     * Handed to the parent constructor as the inflater; attachToParent is forwarded unchanged.
     */
    object CourseKnowledgeInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCourseListKnowledgeBinding {
        override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCourseListKnowledgeBinding =
                ItemCourseListKnowledgeBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun getCoverView(binding: ItemCourseListKnowledgeBinding): ImageView {
        return binding.cover
    }

    override fun getChapterView(binding: ItemCourseListKnowledgeBinding): TextView {
        return binding.chapter
    }

    override fun getNameView(binding: ItemCourseListKnowledgeBinding): TextView {
        return binding.name
    }

    override fun getOldPriceView(binding: ItemCourseListKnowledgeBinding): TextView {
        return binding.oldPrice
    }

    override fun getPeopleNumberView(binding: ItemCourseListKnowledgeBinding): TextView {
        return binding.peopleNumber
    }

    override fun getPriceView(binding: ItemCourseListKnowledgeBinding): TextView {
        return binding.price
    }

    override fun getTitleView(binding: ItemCourseListKnowledgeBinding): TextView {
        return binding.title
    }

    /** The click on a course row; does nothing unless overridden. */
    open fun onItemClick(item: TalkerDetailSectionBean) {
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<TalkerDetailSectionBean, ItemCourseListKnowledgeBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // Before any item is bound, holder.item is null and a tap does nothing.
        holder.itemView.setOnClickListener { holder.item?.let { onItemClick(it) } }
    }
}
