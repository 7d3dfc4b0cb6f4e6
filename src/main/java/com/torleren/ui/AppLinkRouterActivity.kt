/*
 * Dispatches an App Link by trying three query parameters in turn: router, then androidIntent,
 * then compatible. Each later one is tried only when the earlier is blank or fails. Each step's
 * outcome returns through a callback to a companion handler, which either finishes the screen or
 * starts the next step. The compatible step is the last and always finishes the screen.
 */
package com.torleren.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.torleren.base.app.SdkInitializer
import com.torleren.ui.main.MainBottomActivity
import com.torleren.util.ActivityStack
import com.torleren.util.LogDispatcher
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.hasAllFlags

/**
 * AppLink跳转的分发界面
 * 依次尝试router、androidIntent、compatible参数进行跳转
 * */
class AppLinkRouterActivity : Activity() {

    private fun routeLink() {
        val data = intent.data?.getQueryParameter("router")
        if (data.isNullOrBlank()) {
            openAndroidIntentLink()
        } else {
            if (!data.startsWith("router/")) {
                PageNavigator.navigate(this, null, null, "torleren://${data}") {
                    handleRouterResult(this, it)
                }
            } else {
                SdkInitializer.router.build(Uri.parse("torleren://${data}")).navigation(this, object : NavigationCallback {
                    override fun onFound(postcard: Postcard) {

                    }

                    // A missing route and an interceptor refusal both fall back to the
                    // androidIntent step; only arrival ends the screen on this path.
                    override fun onLost(postcard: Postcard) {
                        openAndroidIntentLink()
                    }

                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }

                    override fun onInterrupt(postcard: Postcard) {
                        openAndroidIntentLink()
                    }

                })
            }
        }
    }

    private fun openAndroidIntentLink() {
        val data = intent.data?.getQueryParameter("androidIntent")
        PageNavigator.navigate(this, "", "", data) {
            handleAndroidIntentResult(this, it)
        }
    }

    private fun openCompatibleLink() {
        val data = intent.data?.getQueryParameter("compatible")
        PageNavigator.navigate(this, "", "", data) {
            handleCompatibleResult(this, it)
        }
    }

    companion object {
        private const val TAG = "KW_AppLinkRouterAct"

        private fun handleRouterResult(activity: AppLinkRouterActivity, result: Boolean) {
            if (result) {
                activity.finish()
            } else {
                activity.openAndroidIntentLink()
            }
        }

        private fun handleAndroidIntentResult(activity: AppLinkRouterActivity, result: Boolean) {
            if (result) {
                activity.finish()
            } else {
                activity.openCompatibleLink()
            }
        }

        private fun handleCompatibleResult(activity: AppLinkRouterActivity, result: Boolean) {
            // A false result here means none of the three parameters could be opened, so the whole
            // intent is logged before the screen closes.
            if (!result) {
                LogDispatcher.warn(TAG, "appLink路由跳转失败: ${activity.intent}")
            }
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When started in a new task, the main screen is launched first so it sits beneath
        // whatever the link opens.
        if (this.intent.flags.hasAllFlags(Intent.FLAG_ACTIVITY_NEW_TASK)){ // 在新任务栈中打开时，先保证主界面已打开
            if (!ActivityStack.isOpen(MainBottomActivity::class.java)){
                startActivity(Intent(this,MainBottomActivity::class.java))
            }
        }
        routeLink()
    }

}
