/*
 * Token listener that logs each callback, parses the JSON into a result object, and forwards both
 * the raw JSON and the parsed result (null if parsing failed) to a caller-supplied function.
 * Success and failure invoke the same function, so the callback can tell them apart only by the
 * content it receives.
 */
package com.torleren.lib_umc

import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.torleren.lib_umc.UmengOneKeyLogin.Companion.TAG
import com.torleren.util.LogDispatcher

/**
 * 调用回调方法，记录关键回调
 *
 * @property callback 回调
 */
internal class FunctionTokenListener(private val callback: (String, UMTokenRet?) -> Unit) :
    UMTokenResultListener {
    override fun onTokenFailed(json: String) {
        LogDispatcher.error(TAG, "onTokenFailed:$json")
        val ret = try {
            UMTokenRet.fromJson(json)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenFailed: ", e)
            null
        }
        callback(json, ret)
    }

    override fun onTokenSuccess(json: String) {
        LogDispatcher.info(TAG, "onTokenSuccess: $json")
        val ret = try {
            UMTokenRet.fromJson(json)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenSuccess: ", e)
            null
        }
        callback(json, ret)
    }
}
