package com.torleren.base.fragment

/**
 * 支持内容准备
 *
 */
interface ContentReadyAware {

    /**
     * 判断内容是否已准备就绪。
     */
    fun isContentReady(): Boolean
}
