package com.torleren.bean.main

/**
 * <code>total_talker</code>: 累计总出镜用户数<br/>
 * <code>week_talker</code>: 本周新增进入
 */
data class TalkerCounter (
    val total_talker: String? = null,
    val week_talker: String? = null,
)
