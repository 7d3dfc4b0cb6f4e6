/*
 * Bridges the SDK's token callbacks to a suspended coroutine that waits for an environment check
 * result. Both callbacks parse the JSON and resume with true only when the parsed code equals
 * "600024". Any other code, or JSON that fails to parse (ret is null), resumes with false.
 */
package com.torleren.lib_umc

import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.torleren.lib_umc.UmengOneKeyLogin.Companion.TAG
import com.torleren.util.LogDispatcher
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 协程友盟SDK listener
 *
 * @property cont 等待环境检查结果的协程
 */
internal class CoroutineTokenListener(private val cont: CancellableContinuation<Boolean>) :
    UMTokenResultListener {
    /**
     * 令牌失败回调
     *
     * @param json 原始错误信息的JSON字符串
     */
    override fun onTokenFailed(json: String) {
        LogDispatcher.error(TAG, "onTokenFailed:$json")
        val ret = try {
            UMTokenRet.fromJson(json)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenFailed: ", e)
            null
        }
        // This guard lets only the first callback resume the continuation, since resuming a
        // completed continuation throws. Later callbacks, and callbacks after cancellation, are
        // only logged.
        if (!cont.isCancelled && !cont.isCompleted) {
            LogDispatcher.info(TAG, "onTokenResult: isSupportOneKeyVerify " + ret?.code)
            cont.resume(ret?.code == "600024")
        }
    }

    /**
     * 令牌成功回调
     *
     * @param json 原始正确信息的JSON字符串
     */
    override fun onTokenSuccess(json: String) {
        LogDispatcher.info(TAG, "onTokenSuccess: $json")
        val ret = try {
            UMTokenRet.fromJson(json)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenSuccess: ", e)
            null
        }
        if (!cont.isCancelled && !cont.isCompleted) {
            LogDispatcher.info(TAG, "onTokenResult: isSupportOneKeyVerify " + ret?.code)
            cont.resume(ret?.code == "600024")
        }
    }
}
