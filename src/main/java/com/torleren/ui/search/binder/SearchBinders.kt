package com.torleren.ui.search.binder

/**
 * 不携带数据的单例分段。
 */
object SearchBinders
