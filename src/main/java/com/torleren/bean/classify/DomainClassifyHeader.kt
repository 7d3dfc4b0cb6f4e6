package com.torleren.bean.classify

import com.torleren.bean.main.MainSectionBean

/**
 *@description:专区分类头数据
 */
data class DomainClassifyHeader(
    val title: String?,
    val slogan: String?,
    val greeting: String?,
    val all_content: String?,
    val all_content_number: String?,
    val new_content: String?,
    val new_content_number: String?,
    val subcategory: List<MainSectionBean>?
)
