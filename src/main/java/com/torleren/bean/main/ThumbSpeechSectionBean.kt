/*
 * Parcelable item inside a section, holding display strings, counts, a video list and a category
 * list, with two boolean checks on convertible and type. Most fields default to empty strings,
 * empty lists or zero, and signup_status defaults to -1. scene_show, convertible and field_name
 * have no default, so callers must pass them, possibly as null.
 */
package com.torleren.bean.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThumbSpeechSectionBean(val category: List<MainRecommendDomain> = emptyList(),
                                  val cover: String = "",
                                  val duration: String = "",
                                  val id: Int = 0,
                                  val page: String = "",
                                  val source_name: String = "",
                                  val summary: String = "",
                                  val title: String = "",
                                  val address: String = "",
                                  val begin_date: String = "",
                                  val num: Int = 0,
                                  val price: String = "",
                                  val icon: String = "",
                                  val brief: String = "",
                                  val name: String = "",
                                  val type: String = "",
                                  val times: String = "",
                                  val video: List<ThumbsSpeechSectionBeanVideo> = emptyList(),
                                  val scene_show: String?,
                                  val convertible: Int?,
                                  val signup_status: Int = -1,
                                  val field_name: String?) : Parcelable {
    /**
     * Only an exact value of 1 returns true, so null or any other number gives false.
     */
    fun isTagByShow(): Boolean {
        return convertible == 1
    }

    /**
     * Case-sensitive match: only a type of exactly "old" returns true, so the default empty type
     * gives false.
     */
    fun tagIsShow(): Boolean {
        return type == "old"
    }
}
