package com.torleren.bean.course

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * 分类（从属）
 */
@Parcelize
data class CourseCategory(
        override var id: Int = 0,
        var cat_name: String? = null
) : Parcelable, IdGetter
