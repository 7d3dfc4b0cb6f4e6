/*
 * Binds a today-free row from a CourseSection with its title, cover_v2 and ctitle. The player view
 * gets its own click listener when the holder is created. That listener reports the current item
 * to the abstract onSectionClick.
 */
package com.torleren.ui.course.index.binder

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseTodayFreeBinding
import com.torleren.viewModel.setImageUrl

/**
 * 今日免费item
 */
abstract class CourseTodayFreeBinder :
    BaseClickableBinder<CourseSection, ItemCourseTodayFreeBinding>(ItemCourseTodayFreeBinding::inflate) {

    /**
     * Called only from the player click, with the item the holder holds at click time.
     */
    abstract fun onSectionClick(section: CourseSection)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<CourseSection, ItemCourseTodayFreeBinding>,
        group: ViewGroup
    ) {
        // Calls super first, so the base binder's creation-time setup still runs before the player
        // listener is added.
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.player.setOnClickListener {
            // 这里不管是view还是holder都是会复用的啊
            val section = holder.item ?: return@setOnClickListener
            onSectionClick(section)
        }
    }

    override fun bind(
        holder: ViewBindingHolder<CourseSection, ItemCourseTodayFreeBinding>,
        section: CourseSection
    ) {
        holder.viewBinding.apply {
            title.text = section.title
            cover.setImageUrl(section.cover_v2, R.drawable.video_detail_recommend)
            subTitle.text = section.ctitle
        }
    }
}
