/*
 * Drives one login request by receiving each token callback and parsing it. While the waiting
 * coroutine is still active, it maps the result code onto one of the outcomes defined in
 * UmengOneKeyLogin. Outcomes are delivered through finishWithResult, which restores the default
 * listener before resuming the coroutine.
 */
package com.torleren.lib_umc

import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.torleren.lib_umc.UmengOneKeyLogin.Companion.TAG
import com.torleren.util.LogDispatcher
import kotlinx.coroutines.CancellableContinuation

/**
 * 一键登录流程
 *
 * @property cont 要继续的结果
 * @property oneKeyLogin 一键登录
 */
internal class LoginFlowTokenListener(
    private val cont: CancellableContinuation<Triple<Int, String?, String?>>,
    private val oneKeyLogin: UmengOneKeyLogin,
) : UMTokenResultListener {
    override fun onTokenFailed(json: String) {
        LogDispatcher.error(TAG, "onTokenFailed:$json")
        val ret = try {
            UMTokenRet.fromJson(json)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenFailed: ", e)
            null
        }

        // Only the first final code resumes the continuation; callbacks that arrive after
        // completion or cancellation are just logged.
        if (!cont.isCancelled && !cont.isCompleted) {
            handleResult(ret, json)
        }
    }

    override fun onTokenSuccess(json: String) {
        LogDispatcher.info(TAG, "onTokenSuccess: $json")
        val ret = try {
            UMTokenRet.fromJson(json)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "onTokenSuccess: ", e)
            null
        }

        if (!cont.isCancelled && !cont.isCompleted) {
            handleResult(ret, json)
        }
    }

    /**
     * 处理结果
     *
     * @param ret 解析后的json实体结果
     * @param json 原始内容
     */
    private fun handleResult(ret: UMTokenRet?, json: String) {
        // Codes "600001" and "600022", codes not in errorCodes, and unparsable JSON (ret is null)
        // all leave the continuation suspended. The coroutine then keeps waiting for a later
        // callback or for cancellation.
        when (ret?.code) {
            "600000" -> { // 获取token成功
                oneKeyLogin.finishWithResult(cont, UmengOneKeyLogin.RESULT_SUCCESS, ret?.token, null)
            }

            "600001",
            "600022"
            -> {
            }

            "700000" -> {
                oneKeyLogin.finishWithResult(cont, UmengOneKeyLogin.RESULT_SWITCH, null, null)
            }

            "700001" -> {
                oneKeyLogin.finishWithResult(cont, UmengOneKeyLogin.RESULT_FALLBACK, null, null)
            }

            else -> {
                // 需要执行降级的错误码
                if (ret?.code in oneKeyLogin.errorCodes) {
                    LogDispatcher.debug(TAG, "launchOneKeyLogin: $json")
                    // For codes listed in errorCodes, the second Triple slot carries the SDK
                    // message rather than a token. The third slot holds that message plus the raw
                    // JSON, so msg "x" gives "OneKeyLogin: x \n" followed by the JSON.
                    oneKeyLogin.finishWithResult(
                        cont,
                        UmengOneKeyLogin.RESULT_LOGIN,
                        ret?.msg,
                        ret?.msg?.let {
                            "OneKeyLogin: $it \n$json"
                        } ?: "OneKeyLogin: $json")
                } else {
                    LogDispatcher.warn(TAG, "onTokenResult: $ret")
                }
            }
        }
    }
}
