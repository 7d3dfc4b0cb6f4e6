/*
 * Linear search returning the first element with the given id, or null.
 */
package com.torleren.bean

/**
 * 根据id查找，返回第一个匹配项
 */
inline fun <reified T : IdGetter> List<T>.findById(id: Int) = find {
    it.id == id
}
