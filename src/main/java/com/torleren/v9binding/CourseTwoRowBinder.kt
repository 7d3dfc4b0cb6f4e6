/*
 * Connects the generic course binder from com.torleren.binder to the two-row course layout. Each
 * getter returns the ItemMainV9CourseTwoRowBinding view for that slot: cover, chapter, name, old
 * price, people number, price or title. It matches CourseBinder slot for slot, and only the
 * binding class differs. The class binds no data itself and stays abstract over its Course type.
 */
package com.torleren.v9binding

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.course.CourseInterface
import com.torleren.binder.CourseItemBinder
import com.torleren.component_main.databinding.ItemMainV9CourseTwoRowBinding

internal abstract class CourseTwoRowBinder<Course : CourseInterface> :
    CourseItemBinder<Course, ItemMainV9CourseTwoRowBinding>(ItemMainV9CourseTwoRowBinding::inflate) {

    override fun getCoverView(binding: ItemMainV9CourseTwoRowBinding): ImageView =
        binding.ivCover

    override fun getChapterView(binding: ItemMainV9CourseTwoRowBinding): TextView =
        binding.tvChapter

    override fun getNameView(binding: ItemMainV9CourseTwoRowBinding): TextView =
        binding.tvName

    override fun getOldPriceView(binding: ItemMainV9CourseTwoRowBinding): TextView =
        binding.tvOldPrice

    override fun getPeopleNumberView(binding: ItemMainV9CourseTwoRowBinding): TextView =
        binding.tvPeopleNumber

    override fun getPriceView(binding: ItemMainV9CourseTwoRowBinding): TextView =
        binding.tvPrice

    override fun getTitleView(binding: ItemMainV9CourseTwoRowBinding): TextView =
        binding.tvTitle
}
