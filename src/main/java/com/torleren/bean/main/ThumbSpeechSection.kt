/*
 * One section of content: its item list, id, title, view_type and ad_show value, plus a rule for
 * hiding the title.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdEnable

data class ThumbSpeechSection(val data: List<ThumbSpeechSectionBean> = emptyList(),
                              val id: Int = 0,
                              val title: String = "",
                              val view_type: Int = 0,
                              override val ad_show: Int = 0) : AdIdEnable {
    /**
     * True for zero, one or two items, so an empty section also hides its title.
     */
    fun isTitleHide(): Boolean {
        return data.size <= 2
    }

    /**
     * Six integer constants from 1 to 6; no field of this class is compared against them here.
     */
    companion object {
        const val SHEEP_FEATURED = 1
        const val SHEEP_TOGETHER = 2
        const val SHEEP_GO_SITE = 3
        const val SHEEP_JOIN_VIP = 4
        const val SHEEP_CROWDFUNDING = 5
        const val SHEEP_TALKER = 6
    }
}
