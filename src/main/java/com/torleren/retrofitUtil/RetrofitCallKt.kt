/*
 * Lambda-based helpers for enqueuing NetResult calls through LambdaCallback, plus helpers for
 * running synchronous OkHttp calls under a TrafficStats thread tag.
 */
package com.torleren.retrofitUtil

import android.content.DialogInterface
import android.net.TrafficStats
import com.torleren.bean.result.NetResult
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The dialog is dismissed from onComplete, so it closes after success, an unsuccessful status or a
 * failure alike.
 */
fun <T> Call<NetResult<T>>.enqueueWithProgress(progressDialog: DialogInterface?, onSuccess: (T) -> Unit) {
    enqueue(LambdaCallback(onSuccess) {
        progressDialog?.dismiss()
    })
}

fun <T> Call<NetResult<T>>.enqueueWithCallback(onSuccess: (T) -> Unit, onComplete: () -> Unit = {}) {
    enqueue(LambdaCallback(onSuccess, onComplete))
}

internal class LambdaCallback<T>(private val onSuccessAction: (T) -> Unit, private val onComplete: () -> Unit) :
    NetResultCallback<T>(onComplete) {
    override fun onSuccess(result: T) {
        onSuccessAction(result)
    }
}

/**
 * Returns null when the response has no body; the response is not closed here.
 */
fun okhttp3.Call.executeForBody(): ResponseBody? {
    return executeWithStatsTag().body
}

fun okhttp3.Call.executeWithStatsTag(): okhttp3.Response {
    try {
        // The tag is the current time truncated to Int. The finally block clears it even when
        // execute throws, so later traffic on this thread is not counted under it.
        TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
        return execute()
    } finally {
        TrafficStats.clearThreadStatsTag()
    }
}
