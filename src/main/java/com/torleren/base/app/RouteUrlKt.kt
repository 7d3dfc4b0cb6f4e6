/*
 * Builds router URLs from route paths: the path goes after a fixed scheme-and-host prefix,
 * followed by any query pairs.
 */
package com.torleren.base.app

import androidx.collection.ArrayMap

import com.torleren.util.kotlin.ArrayMapFactory

/**字符串类型路由url*/
fun @receiver:RoutePath String.toRouteUrl() = "torleren://router" + this

/**
 * 构建路由url
 * @param block 在[block]内添加路由参数.
 * */
fun @receiver:RoutePath String.buildRouteUrl(block: MutableMap<String, String>.() -> Unit): String {
    val urlBuilder = StringBuilder(this.toRouteUrl())
    val map = ArrayMap<String, String>().apply {
        block()
    }
    if (map.isEmpty()) {
        return urlBuilder.toString()
    }
    urlBuilder.append("?")
    val simpleMap = ArrayMapFactory.toSimpleArrayMap(map)
    val size = simpleMap.size()
    // Each pair ends with '&' and the last one is cut off below, so a single pair id=5 yields
    // "?id=5".
    for (i in 0 until size) {
        urlBuilder.append(simpleMap.keyAt(i)).append('=').append(simpleMap.valueAt(i)).append('&')
    }
    // 只删除最后的'&'.
    return urlBuilder.substring(0, urlBuilder.lastIndex)
}
