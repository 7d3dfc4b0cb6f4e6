/*
 * Connects the generic course binder from com.torleren.binder to the single-course layout. Each
 * getter returns the view in ItemMainV9CourseBinding that fills that slot: cover, chapter, name,
 * old price, people number, price and title. The class binds no data itself. It stays abstract and
 * passes its Course type on to the base class.
 */
package com.torleren.v9binding

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.course.CourseInterface
import com.torleren.binder.CourseItemBinder
import com.torleren.component_main.databinding.ItemMainV9CourseBinding

internal abstract class CourseBinder<Course : CourseInterface> :
    CourseItemBinder<Course, ItemMainV9CourseBinding>(ItemMainV9CourseBinding::inflate) {

    override fun getCoverView(binding: ItemMainV9CourseBinding): ImageView =
        binding.ivCover

    override fun getChapterView(binding: ItemMainV9CourseBinding): TextView =
        binding.tvChapter

    override fun getNameView(binding: ItemMainV9CourseBinding): TextView =
        binding.tvName

    override fun getOldPriceView(binding: ItemMainV9CourseBinding): TextView =
        binding.tvOldPrice

    override fun getPeopleNumberView(binding: ItemMainV9CourseBinding): TextView =
        binding.tvPeopleNumber

    override fun getPriceView(binding: ItemMainV9CourseBinding): TextView =
        binding.tvPrice

    override fun getTitleView(binding: ItemMainV9CourseBinding): TextView =
        binding.tvTitle
}
