/*
 * Default token listener that only logs. Each callback writes the raw JSON to the log and tries to
 * parse it, then discards the parsed result, so the parse serves only to log JSON the SDK model
 * cannot read.
 */
package com.torleren.lib_umc

import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.torleren.lib_umc.UmengOneKeyLogin.Companion.TAG
import com.torleren.util.LogDispatcher

/**
 * 记录关键日志
 */
internal class LoggingTokenListener : UMTokenResultListener {
    override fun onTokenFailed(json: String) {
        LogDispatcher.error(TAG, "onTokenFailed:$json")
        try {
            UMTokenRet.fromJson(json)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenFailed: ", e)
        }
    }

    override fun onTokenSuccess(json: String) {
        LogDispatcher.info(TAG, "onTokenSuccess: $json")
        try {
            UMTokenRet.fromJson(json)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenSuccess: ", e)
        }
    }
}
