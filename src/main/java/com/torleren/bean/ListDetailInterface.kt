package com.torleren.bean

/**
 * 可以展示[title]和[cover]
 */
interface ListDetailInterface {
    /**
     * 标题
     */
    val title: String?

    /**
     * 封面
     */
    val cover: String?
}
