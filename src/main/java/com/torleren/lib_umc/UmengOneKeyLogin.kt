/*
 * Wraps one SDK verify helper for one-key login and exposes its asynchronous callbacks as suspend
 * functions. The helper holds a single auth listener at a time: isEnvAvailable and
 * requestLoginToken each install their own listener that resumes the waiting coroutine. The
 * default LoggingTokenListener is put back by finishWithResult or on cancellation. Because the
 * listener is shared, starting a second call replaces the first call's listener, and later
 * callbacks go to the new one. Login results come back as a Triple of result code, token or
 * message, and detail message.
 */
package com.torleren.lib_umc

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthUIConfig
import com.torleren.util.kotlin.getPackageInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 友盟一键登录封装实用类
 *
 * @param context 上下文
 * @param umengOneKeyVerify 友盟SDK授权码
 * @param config 需要的配置参数
 */
class UmengOneKeyLogin(
    context: Context,
    umengOneKeyVerify: String,
    private val config: UmengVerifyConfig,
) {
    companion object {
        internal const val TAG = "KW_UmengVerify"
        /**
         * These are the values for the first element of the Triple returned by requestLoginToken.
         * RESULT_SUCCESS carries the token, RESULT_LOGIN carries the SDK message and a detail
         * text, and RESULT_SWITCH and RESULT_FALLBACK carry nulls.
         */
        const val RESULT_SWITCH = 0
        const val RESULT_SUCCESS = 1
        const val RESULT_LOGIN = 2
        const val RESULT_FALLBACK = 3
    }

    /**
     * 默认授权监听
     */
    private val tokenListener = LoggingTokenListener()

    /**
     * 友盟SDK一键登录
     */
    private val verifyHelper =
        UMVerifyHelper.getInstance(context, tokenListener).apply {
            // Installs the default listener, which finishWithResult and the cancellation handlers
            // later restore.
            setAuthListener(tokenListener)
            setLoggerEnable(false)
            setAuthSDKInfo(umengOneKeyVerify)
            // 修复协议网页标题
            (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(WebTitleFixCallbacks())
        }

    /**
     * 需要跳转到App的错误码列表
     */
    internal val errorCodes = arrayOf(
        "600002",
        "600004",
        "600005",
        "600007",
        "600008",
        "600009",
        "600010",
        "600011",
        "600012",
        "600013",
        "600014",
        "600015",
        "600017",
        "600021",
        "600023",
        "600025",
        "600026",
    )

    /**
     * 关闭登录页面（前提是登录页面打开了）
     */
    fun quitLoginPage() {
        verifyHelper.quitLoginPage()
    }

    /**
     * 创建记录日志并回调的令牌监听
     */
    private fun createTokenListener(callback: (String, UMTokenRet?) -> Unit): UMTokenResultListener {
        return FunctionTokenListener(callback)
    }

    /**
     * 友盟一键登录获取APP应用图标（作为logo使用用）
     */
    private fun Context.appIcon(): Int {
        // Returns the resource id of this app's icon from its package info; requestLoginToken
        // loads it as the login page logo.
        return getPackageInfo().applicationInfo.icon
    }

    /**
     * 结束一键登录（执行重置并返回结果）
     *
     * @param cont 继续结果
     * @param result 结果类型
     * @param token 令牌
     * @param message 提示
     */
    internal fun finishWithResult(
        cont: CancellableContinuation<Triple<Int, String?, String?>>,
        result: Int,
        token: String?,
        message: String?,
    ) {
        // Resets the helper before resuming, so later SDK callbacks reach only the logging
        // listener and the custom view and XML registrations are removed before the next request.
        verifyHelper.apply {
            setAuthListener(tokenListener)
            removeAuthRegisterViewConfig()
            removeAuthRegisterXmlConfig()
        }
        // The continuation must still be active here; LoginFlowTokenListener checks this before
        // calling.
        cont.resume(Triple(result, token, message))
    }

    /**
     * 设置令牌回调
     *
     * @param verifyHelper 授权帮助类
     * @param callback 令牌回调
     */
    private fun setTokenCallback(verifyHelper: UMVerifyHelper, callback: (String, UMTokenRet?) -> Unit) {
        // Wraps the callback in a FunctionTokenListener, replacing whichever listener is currently
        // installed on the given helper.
        verifyHelper.setAuthListener(createTokenListener(callback))
    }

    /**
     * 当前环境是否可用
     */
    suspend fun isEnvAvailable(): Boolean = suspendCancellableCoroutine { cont ->
        verifyHelper.setAuthListener(CoroutineTokenListener(cont))

        // 检查环境，结果由监听回调
        verifyHelper.checkEnvAvailable(2)

        // Only cancellation restores the default listener here. After a normal result,
        // CoroutineTokenListener stays installed until another call replaces it, and its guard
        // drops any further callbacks.
        cont.invokeOnCancellation {
            // 恢复默认授权监听
            verifyHelper.setAuthListener(tokenListener)
        }
    }

    /**
     * 请求一键登陆
     */
    @SuppressLint("SourceLockedOrientationActivity")
    suspend fun requestLoginToken(context: Context): Triple<Int, String?, String?> =
        suspendCancellableCoroutine { cont ->
            verifyHelper.setAuthListener(LoginFlowTokenListener(cont, this))
            // Configures the SDK login page before getLoginToken is called; the two privacy
            // entries take their links from config.eula and config.appPolicy.
            verifyHelper.setAuthUIConfig(
                UMAuthUIConfig.Builder()
                    .setStatusBarColor(0xff101010.toInt())

                    .setNavReturnImgDrawable(ContextCompat.getDrawable(context, R.drawable.ic_umc_cancel)) // 设置导航栏返回按钮图标
                    .setNavColor(0xff101010.toInt()) // 设置导航栏背景色
                    .setNavTextColor(Color.WHITE) // 导航区标题文字颜色
                    .setNavText(null) // 隐藏文字

                    .setWebNavColor(0xff101010.toInt()) // webview导航栏颜色
                    .setWebNavTextColor(Color.WHITE) // webview标题栏文字颜色
                    .setStatusBarUIFlag(5894) // 沉浸式全屏
                    .setLightColor(true) // 状态栏的字体黑色

                    .setLogoImgDrawable(ContextCompat.getDrawable(context, context.appIcon())) // 设置logo图标资源
                    .setLogoWidth(64) // 设置logo图标宽度
                    .setLogoHeight(64) // 设置logo图标高度

                    .setSloganText("全球智客新知分享平台") // 设置 应用的标语文本 的 文字
                    .setSloganTextSize(10) // 设置 应用的标语文本 的 文字大小
                    .setSloganTextColor(0xffffffff.toInt()) // 设置 应用的标语文本 的 文字颜色

                    .setNumberColor(0xffdddddd.toInt()) // 手机号码字体色
                    .setNumberSize(16) // 手机号码字体大小
                    .setNumberLayoutGravity(Gravity.CENTER) // 手机号码布局重心

                    .setLogBtnText("一键登录") // 一键登录按钮文字
                    .setLogBtnTextColor(Color.WHITE) // 一键登录按钮文字颜色
                    .setLogBtnMarginLeftAndRight(39) // 一键登录按钮左右边距
                    .setLogBtnBackgroundDrawable(
                        ContextCompat.getDrawable(context, R.drawable.bg_umc_log_btn)
                    ) // 设置登录按钮背景资源图片

                    .setSwitchAccTextColor(Color.WHITE) // 切换其他登录方式颜色

                    .setAppPrivacyOne("《用户服务协议》", config.eula)
                    .setAppPrivacyTwo("《隐私政策》", config.appPolicy)
                    .setAppPrivacyColor(0xffdddddd.toInt(), 0xffbe8dff.toInt()) // 设置协议1和协议2颜色，设置协议名称颜色
                    .setProtocolGravity(Gravity.CENTER) // 协议页对齐方式
                    .setPrivacyTextSize(14) // 设置协议文字大小
                    .setPrivacyBefore("已阅读并同意") // 文字前缀

                    .setCheckboxHidden(false)
                    .setCheckedImgDrawable(config.checkedDrawable)
                    .setUncheckedImgDrawable(config.uncheckDrawable)

                    .setVendorPrivacyPrefix("《") // 文字协议前缀
                    .setVendorPrivacySuffix("》") // 文字协议后缀

                    .setProtocolLayoutGravity(Gravity.CENTER) // 协议布局重心

                    .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setPageBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_umc_login)) // 背景图

                    .create()
            )
            verifyHelper.apply {
                // Starts the token request; the coroutine stays suspended until
                // LoginFlowTokenListener calls finishWithResult or the caller cancels.
                getLoginToken(context, 3000)
                // On cancellation, the helper gets the same reset as in finishWithResult, but
                // nothing is resumed, because a cancelled continuation already completes with
                // CancellationException.
                cont.invokeOnCancellation {
                    verifyHelper.apply {
                        // 重置授权页
                        setAuthListener(tokenListener)
                        removeAuthRegisterViewConfig()
                        removeAuthRegisterXmlConfig()
                    }
                }
            }
        }
}
