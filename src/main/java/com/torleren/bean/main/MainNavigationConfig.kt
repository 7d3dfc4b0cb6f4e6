package com.torleren.bean.main

import com.google.gson.annotations.SerializedName

/**
 * 主界面Navigation配置
 */
data class MainNavigationConfig(
    val tabbarBg: TabbarBg?,
    val tabbarItems: List<TabbarItem>?,
    val tabbarText: TabbarText?
) {
    /**
     * Navigation背景
     */
    data class TabbarBg(
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("background_image")
        val backgroundImage: String?
    )

    /**
     * Navigation子项
     */
    data class TabbarItem(
        val image: String?, // 图标地址
        val index: Int?,
        override val class_name: String?, // 类名
        @SerializedName("scroll_image")
        val scrollImage: String?, // 滚动时图标地址
        @SerializedName("scroll_title")
        val scrollTitle: String?, // 滚动时标题
        @SerializedName("selected_image")
        val selectedImage: String?, // 选中图标地址
        override val title: String?
    ) : TabBarConfigInterface

    /**
     * Navigation文本
     */
    data class TabbarText(
        val color: String?,
        val font: Float?,
        @SerializedName("selected_color")
        val selectedColor: String?
    )
}
