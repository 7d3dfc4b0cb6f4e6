/*
 * Holds search results grouped by category, each list nullable, with no_content and tips for the
 * case where nothing matched.
 */
package com.torleren.bean.search

import com.torleren.bean.video.LiveSpeechInfo

data class SearchResult(
    /**
     * 全部搜索结果为空时为1
     */
    val no_content: Int = 0,
    /**
     * 提示
     */
    val tips: String? = null,
    /** 演讲推荐 */
    val recommend_speech: List<LiveSpeechInfo>? = null,
    /** 文章 */
    val publish: List<SearchResultDetail>? = null,
    /** 视频 */
    val video: List<SearchResultDetail>? = null,
    /** 演讲 */
    val speech: List<LiveSpeechInfo>? = null,
    /** 嘉宾直播 */
    val live: List<SearchResultDetail>? = null,
    /** 课程 */
    val course: List<SearchResultDetail>? = null,
    /** 嘉宾 */
    val talker: List<SearchResultDetail>? = null,
    /** 座右铭 */
    val motto: List<SearchResultDetail>? = null,
    /** 巡展 */
    val roadshow_video: List<SearchResultDetail>? = null) {

    /**
     * 全部搜索结果是否为空
     */
    fun isEmptyContent(): Boolean {
        // Only the no_content flag is read, not the lists; any value other than 1, including the
        // default 0, counts as not empty.
        return no_content == 1
    }

}
