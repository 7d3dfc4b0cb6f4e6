/*
 * Lets any detail type expose an optional list of category tag items.
 */
package com.torleren.bean

import com.torleren.bean.main.MainRecommendDomain

/**
 * 有categoryTag列表字段的详情接口
 */
interface CategoryTagDetailInterface {

    val category_tags: List<MainRecommendDomain>?
}
