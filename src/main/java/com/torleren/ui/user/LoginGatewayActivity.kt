/*
 * Decides how the user logs in. On channel devices it first tries one-key login: the
 * callback-based onLogin is wrapped as a suspend call, and the activity then acts on the returned
 * status. On other devices it goes straight to the login implementation page. Whenever it routes
 * onward, the gateway finishes only after ARouter reports arrival at that page.
 */
package com.torleren.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.retrofitUtil.awaitResultOrNull
import com.torleren.util.flavors.general.OneKeyVerifyChannelFlavorFeatures
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 登录入口。
 */
@Route(path = "/user/loginGateway")
class LoginGatewayActivity : StatisticsActivity() {

    /**
     * Turns the onLogin callback into a suspend function. If the callback gets null, or
     * awaitResultOrNull yields null, the caller receives NetResult(0).
     */
    private suspend fun performLogin(): NetResult<User> = suspendCancellableCoroutine { continuation ->
        OneKeyVerifyChannelFlavorFeatures.onLogin(this, this) {
            // If the waiting coroutine was already cancelled, the callback returns without
            // resuming it.
            if (continuation.isCancelled) return@onLogin
            // awaitResultOrNull must run in a coroutine, so a new one is started in this
            // activity's lifecycle scope to await the result and resume the caller.
            CoroutineScopes.lifecycleScope(this@LoginGatewayActivity).launch {
                val result = it?.awaitResultOrNull() ?: NetResult(0)
                continuation.resume(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启动一键登录
        if (OneKeyVerifyChannelFlavorFeatures.isChannelDevice()) {
            CoroutineScopes.lifecycleScope(this).launch {
                performLogin().apply {
                    // Status 1 returns RESULT_OK. Statuses 2 and 3 fall back to the manual login
                    // page. Any other status finishes without setting a result.
                    when(status) {
                        // 如果登录成功
                        1 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        // 一键登录失败，跳转登录页面
                        2, 3 -> {
                            // FLAG_ACTIVITY_FORWARD_RESULT sends the login page's result to
                            // whoever started this gateway. Android rejects that flag when a
                            // request code of zero or more is used, so -1 is passed.
                            ARouter.getInstance().build("/user/loginImpl")
                                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                    .navigation(this@LoginGatewayActivity, -1, object : NavigationCallback {
                                        override fun onFound(postcard: Postcard?) {}

                                        override fun onLost(postcard: Postcard?) {}

                                        // The gateway finishes only once the target page is
                                        // reached. The other callbacks do nothing, so the gateway
                                        // stays open if the route is lost or interrupted.
                                        override fun onArrival(postcard: Postcard?) {
                                            finish()
                                        }

                                        override fun onInterrupt(postcard: Postcard?) {}
                                    })
                        }
                        else -> {
                            finish()
                        }
                    }
                }
            }
        } else {
            // Non-channel devices skip one-key login and route the same way as the 2/3 fallback.
            ARouter.getInstance().build("/user/loginImpl")
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    .navigation(this, -1, object : NavigationCallback {
                        override fun onFound(postcard: Postcard?) {}

                        override fun onLost(postcard: Postcard?) {}

                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }

                        override fun onInterrupt(postcard: Postcard?) {}
                    })
        }
    }

}
