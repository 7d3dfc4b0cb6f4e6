/*
 * Main navigation payload whose user_avatar key maps onto userAvatar, with every field null when
 * absent.
 */
package com.torleren.bean.main

import com.google.gson.annotations.SerializedName

/**
 * 主导航
 */
data class MainV9Navigation(
    val logo: String? = null, /*logo图片url链接*/
    val logo_page: String? = null, /*logo跳转链接_yike协议*/
    val categories: List<Category>? = null, /*主导航分类*/
    @SerializedName("user_avatar")
    val userAvatar: String? = null, /*用户头像*/
) {


    /**
     * Each category exposes its title and class_name through TabBarConfigInterface.
     */
    data class Category(
        /*对外分类标题*/
        override val title: String? = null,
        /*分类路由名*/
        override val class_name: String? = null,
    ): TabBarConfigInterface
}
