package com.torleren.util.flavors.general

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.lib_umc.UmengOneKeyLogin
import com.torleren.lib_umc.UmengVerifyConfig
import com.torleren.retrofitUtil.SuccessCall
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.retrofitUtil.UserApi
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.AppCoroutineScope
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * 一键验证（友盟一键登录）。
 *
 * The verify SDK is set up once the user has agreed to the policy; only then, and only where its
 * environment check passes, is this a channel device. Otherwise the app signs in with phone and
 * code. onLogin hands its callback the sign-in request for the SDK's token; the SDK's other
 * results come as a request that answers with that result as its status (0 switch, 2 login page,
 * 3 fallback).
 */
object OneKeyVerifyChannelFlavorFeatures {

    private var oneKeyLogin: UmengOneKeyLogin? = null

    private var channelDevice = false

    fun isChannelDevice(): Boolean = channelDevice

    fun onAgreePolicy(application: Application) {
        val login = UmengOneKeyLogin(
            application,
            ProductFlavorsProxy.appSdkKeySet.umengOneKeyVerify,
            UmengVerifyConfig(
                UrlConstants.policyUrl,
                UrlConstants.shareTermsUrl,
                ContextCompat.getDrawable(application, android.R.drawable.checkbox_on_background)!!,
                ContextCompat.getDrawable(application, android.R.drawable.checkbox_off_background)!!,
            )
        )
        oneKeyLogin = login
        AppCoroutineScope.launch {
            channelDevice = login.isEnvAvailable()
        }
    }

    fun onLogin(activity: FragmentActivity, lifecycle: LifecycleOwner, callback: (Call<NetResult<User>>?) -> Unit) {
        val login = oneKeyLogin ?: return callback(null)
        CoroutineScopes.lifecycleScope(lifecycle).launch {
            val (result, token, message) = login.requestLoginToken(activity)
            if (result == UmengOneKeyLogin.RESULT_SUCCESS && token != null) {
                login.quitLoginPage()
                callback(
                    ServiceLocator.userManager.loginUseChannel(
                        activity, lifecycle, UserApi.TYPE_7,
                        ServiceLocator.userApi.loginThirdPartyQuery(UserApi.TYPE_7, mapOf("token" to token))
                    )
                )
            } else {
                login.quitLoginPage()
                callback(SuccessCall(NetResult(result, message)))
            }
        }
    }
}
