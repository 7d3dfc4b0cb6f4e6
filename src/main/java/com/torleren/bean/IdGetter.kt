/*
 * Supplies the integer id that list helpers such as findById match on.
 */
package com.torleren.bean

/**
 * 提供获取id接口，适用于列表中，根据id查找数据项的方法
 */
interface IdGetter {
    val id: Int
}
