/*
 * Exposes a list of beans, a way to replace it, and a payload.
 */
package com.torleren.util.recyclerview

/**
 * 数据持有者.
 */
interface DataHolder<Bean> {

    val data: List<Bean>

    fun setData(data: List<Bean>)

    fun getPayload(): Any
}
