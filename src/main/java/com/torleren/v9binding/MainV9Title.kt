package com.torleren.v9binding

import com.torleren.bean.main.V9MainSection

/**
 * 标题数据.
 * @param item 具体的数据
 * @param isVisible 手动控制的可视
 */
data class MainV9Title(val item: V9MainSection, var isVisible: Boolean = true)
