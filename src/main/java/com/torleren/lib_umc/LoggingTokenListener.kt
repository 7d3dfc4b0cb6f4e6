package com.torleren.lib_umc

import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.torleren.lib_umc.UmengOneKeyLogin.Companion.TAG
import com.torleren.util.LogDispatcher

/**
 * 记录关键日志
 */
internal class LoggingTokenListener : UMTokenResultListener {
    /**
     * This is the default listener between requests, and results are only logged. Parsing runs
     * only so that an unparsable string has its error logged.
     */
    override fun onTokenFailed(s: String) {
        LogDispatcher.error(TAG, "onTokenFailed:$s")
        try {
            UMTokenRet.fromJson(s)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenFailed: ", e)
        }
    }

    override fun onTokenSuccess(s: String) {
        LogDispatcher.info(TAG, "onTokenSuccess: $s")
        try {
            UMTokenRet.fromJson(s)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenSuccess: ", e)
        }
    }
}
