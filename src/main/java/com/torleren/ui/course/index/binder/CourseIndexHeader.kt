/*
 * Holds the data for the course home header. It keeps a filterable list of banner entries, the
 * course type menu, the knowledge titles and an optional title. The secondary constructor builds a
 * header from a CourseBean.
 */
package com.torleren.ui.course.index.binder

import com.torleren.bean.IdGetter
import com.torleren.bean.main.CourseBean
import com.torleren.bean.main.CourseTitle
import com.torleren.bean.main.CourseType
import com.torleren.collection.CollectionFactory
import com.torleren.collection.FilterList
import com.torleren.util.recyclerview.BannerRenderer

/**
 * 课程首页头部数据。
 */

data class CourseIndexHeader(val flash: FilterList<IdGetter>, val courseType: List<CourseType>, val knowledge: List<CourseTitle>, val title: String?) {

    /**
     * The flash entries are copied into a new ArrayList before they are wrapped. When a closed ad
     * is removed from the header's list, the bean's own flash list stays unchanged.
     */
    constructor(courseBean: CourseBean) : this(CollectionFactory.create(ArrayList(courseBean.flash), false, diffCallbackFactory = BannerRenderer.DiffCallbackFactory.create()),
            courseBean.courseType,
            courseBean.knowledge,
            courseBean.title)
}
