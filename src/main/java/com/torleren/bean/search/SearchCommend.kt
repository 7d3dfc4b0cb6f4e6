/*
 * Holds one search term; isRecommend marks it as a hot term only when hits is the string "1".
 */
package com.torleren.bean.search

data class SearchCommend(var id: String,
                         var name: String? = null,
                         var page: String? = null,
                         var hits: String?) {

    /** 是否为热搜词 */
    fun isRecommend(): Boolean {
        return hits == "1"
    }

}
