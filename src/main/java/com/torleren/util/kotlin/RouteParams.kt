package com.torleren.util.kotlin

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 获取路由启动新Activity时的原始查询参数。
 */
val Intent.aRouterRawUri: String?
    get() = getStringExtra("NTeRQWvye18AkPd6G")

/**
 * 获取查询参数，同时针对AndroidRouter以及手动传递参数的处理。
 */
fun Intent.getQueryParam(name: String): String? = aRouterRawUri?.let { Uri.parse(it) }?.getQueryParameter(name) ?: data?.getQueryParameter(name)

/**
 * An extra with this name takes priority. If it holds a non-Int value, getIntExtra yields -1.
 */
fun Intent.getIntParam(name: String): Int? {
    return if (hasExtra(name)) {
        getIntExtra(name, -1)
    }else{
        // A query value that is absent or not a number gives null.
        getQueryParam(name)?.toIntOrNull()
    }
}

fun Intent.getStringParam(name: String): String? {
    return if (hasExtra(name)) {
        getStringExtra(name)
    }else{
        getQueryParam(name)
    }
}

/**
 * Sets up a screen opened by a route: the "title" param, when the link carries one, is its title.
 */
fun Activity.initActivity() {
    intent.getStringParam("title")?.let { title = it }
}
