package com.torleren.util

import android.content.Context
import android.content.Intent

fun Context.startActivity(intent: Intent) {
    // Posted to the main thread, so the launch runs later, not inline.
    AppTaskExecutor.postToMainThread {
        // 调用的是 Context 自身的 startActivity
        startActivity(intent)
    }
}
