/*
 * Extends the base user manager with sign-in through third-party tokens or flavor channels, and
 * with sign-out that also revokes social authorizations. loginUseChannel wraps a login call so it
 * is cancelled when the page is destroyed, and a successful body updates the stored user. Other
 * outcomes lead to phone binding or a failure toast. logout runs the base logout and deletes
 * platform authorizations for Activity contexts. It then lets a Login channel answer the callback,
 * or answers true itself.
 */
package com.torleren.module

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.AppConstants
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.component_base.R
import com.torleren.retrofitUtil.RequestFinishCall
import com.torleren.retrofitUtil.SuccessCallbackCall
import com.torleren.retrofitUtil.enqueueWithCallback
import com.torleren.socialSdk.SharePlatform
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.lambdaFunction.Action1
import com.torleren.util.AppTaskExecutor
import retrofit2.Call
import retrofit2.Response
import com.torleren.socialSdk.UMengOauth

/**
 * 用户管理模块
 */
@Route(path = "/iProvider/userManager")
class UserManager : BaseUserManagerKt(), IProvider {

    /**
     * Set in init from ServiceLocator.libCore; logout uses it, so logout must not run before init.
     */
    private lateinit var uMengOauth: UMengOauth

    /**
     * 使用三方token进行登录
     */
    fun loginWithThirdParty(activity: Activity, lifecycleOwner: LifecycleOwner, thirdLoginPlatformId: Int, openId: String, token: String): Call<NetResult<User>> {
        // The platform id both selects the API request and is forwarded to the bind-mobile route
        // if the server asks for it.
        return loginUseChannel(activity, lifecycleOwner, thirdLoginPlatformId, ServiceLocator.userApi.loginThirdParty(thirdLoginPlatformId, openId, token))
    }

    fun loginUseChannel(activity: Activity, lifecycleOwner: LifecycleOwner, thirdLoginPlatformId: Int, call: Call<NetResult<User>>): Call<NetResult<User>> {
        val event = Lifecycle.Event.ON_DESTROY
        val lifecycle = lifecycleOwner.lifecycle
        // 页面销毁时取消请求
        lateinit var observer: GenericLifecycleObserver
        // Declared lateinit first so the lambda can refer to its own observer and remove itself
        // after cancelling the call on ON_DESTROY.
        observer = GenericLifecycleObserver { _, e ->
            if (e == event) {
                call.cancel()
                lifecycle.removeObserver(observer)
            }
        }
        lifecycle.addObserver(observer)
        // The lambda removes the same observer, so the page lifecycle stops holding it once the
        // request is done.
        val requestFinishCall = RequestFinishCall(call) { lifecycleOwner.lifecycle.removeObserver(observer) }
        return SuccessCallbackCall(requestFinishCall) { response: Response<NetResult<User>> ->
            val body = response.body()
            // A non-successful response or an empty body falls through with no update and no
            // toast.
            if (response.isSuccessful && body != null) {
                val user = body.content
                // A success status with null content is not treated as a login and falls to the
                // later branches.
                if (body.requestSuccess() && user != null) {
                    updateUser(user)
                } else if (body.status == NetResult.MAST_BIND_MOBILE) {
                    //提醒绑定手机号
                    ToastUtil.cancel()
                    // body.message is passed as the uid for the bind page, and request code 222
                    // lets the activity recognize the result when it returns.
                    ARouter.getInstance().build("/user/bindMobileToLogin").withString("uid", body.message).withInt("type", thirdLoginPlatformId).navigation(activity, 222)
                } else {
                    ToastUtil.show(activity, R.string.regLogin_fail)
                }
            }
        }
    }


    override fun init(context: Context) {
        super.init(context)
        uMengOauth = ServiceLocator.libCore
    }

    override fun logout(context: Context, callback: Action1<Boolean>) {
        super.logout(context, callback)
        if (context is Activity) {
            // Off the main thread the deleteOauth calls are posted to it; on the main thread the
            // same calls run directly. Both branches apply the same package rule.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                AppTaskExecutor.main.postToMainThread {
                    // 列表中的包不清除 QQ、新浪授权
                    if (context.packageName !in AppConstants.LITE_HOST_PACKAGES) {
                        uMengOauth.deleteOauth(context, SharePlatform.QQ, null)
                        uMengOauth.deleteOauth(context, SharePlatform.SINA, null)
                    }
                    uMengOauth.deleteOauth(context, SharePlatform.WEIXIN, null)
                }
            } else {
                if (context.packageName !in AppConstants.LITE_HOST_PACKAGES) {
                    uMengOauth.deleteOauth(context, SharePlatform.QQ, null)
                    uMengOauth.deleteOauth(context, SharePlatform.SINA, null)
                }
                // WEIXIN authorization is deleted regardless of package.
                uMengOauth.deleteOauth(context, SharePlatform.WEIXIN, null)
            }
        }
        // 额外清除渠道登录的信息
        when (val channel = ProductFlavorsProxy.channelFeature) {
            is ChannelFlavorFeaturesInterface.Login -> channel.onLogout(context, callback)
            else -> callback.accept(true)
        }

    }

    /**
     * Sign-in that a request asked for (status 10010): the flavor's own sign-in where it has one,
     * and [callback] hears true once the user is in; otherwise it hears false, and the caller
     * opens the login page from the route that it is handed.
     */
    fun login(context: Context, callback: (Boolean?) -> Unit) {
        val channel = ProductFlavorsProxy.channelFeature
        // Both conditions are required: a Login channel with a context that is not a
        // FragmentActivity still answers false.
        if (channel is ChannelFlavorFeaturesInterface.Login && context is FragmentActivity) {
            channel.onLogin(context, context) { call ->
                call.enqueueWithCallback({ user ->
                    updateUser(user)
                    callback(true)
                })
            }
        } else {
            callback(false)
        }
    }
}
