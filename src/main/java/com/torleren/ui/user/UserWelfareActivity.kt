/*
 * Shows the welfare H5 page without a toolbar. When it finishes, it checks the activity stack
 * first. If the stack holds only the main screen, login-related pages and this page, and the main
 * screen's page id is one of two listed values, it opens the bought page at index 0.
 */
package com.torleren.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.MainNavigator
import com.torleren.component_list.R
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.user.regLogin.CaptchaLoginActivity
import com.torleren.ui.user.regLogin.ForgotPasswordActivity
import com.torleren.ui.user.regLogin.ForgotPasswordCaptchaActivity
import com.torleren.ui.user.regLogin.ForgotPasswordModifyActivity
import com.torleren.ui.user.regLogin.LoginActivity
import com.torleren.ui.webview.BaseWebViewActivity
import com.torleren.util.ActivityStack
import app.analytics.TrackedPage

@Route(path = "/user/welfare")
class UserWelfareActivity : BaseWebViewActivity() {

    override fun setupContentView() {
        setContentView(R.layout.activity_base_webview_without_toolbar)
    }

    /**
     * Returns the welfare page address under UrlConstants.h5BaseUrl, not a text title.
     */
    override fun getInitialTitle(): String {
        return "${UrlConstants.h5BaseUrl}html/activity/welfare.html"
    }

    /**
     * 是否需要跳转已购页面
     */
    private fun shouldRedirectToBought(): Boolean {
        // 当前主界面页面Class
        val mainPageClass = (ARouter.getInstance().build("/main/iProvider").navigation() as MainNavigator).activityClass
        // Activity 栈
        val activitiesOnStack = ActivityStack.getActivities()
        // 查找主界面及登录相关页面以外的页面
        val foundPage = activitiesOnStack.find {
            // Any activity outside these cases counts as a page in between, and that stops the
            // redirect.
            when {
                mainPageClass.isInstance(it) -> false
                it is LoginActivity -> false
                it is CaptchaLoginActivity -> false
                it is ForgotPasswordActivity -> false
                it is ForgotPasswordCaptchaActivity -> false
                it is ForgotPasswordModifyActivity -> false
                it is UserWelfareActivity -> false
                else -> true
            }
        }
        // 中间有其他页面
        if (foundPage != null) return false
        // 如果第一个页面为主界面
        if (mainPageClass.isInstance(activitiesOnStack[0])) {
            // The activity at index 0 is cast to TrackedPage to read its page id. For example,
            // with the stack [main screen with page id "推荐", LoginActivity, UserWelfareActivity],
            // no other page is found, the id matches, and the result is true.
            return (activitiesOnStack[0] as TrackedPage).getPageId() in arrayOf(
                "com.torleren.ui.main.my.MyGridFragment",
                "推荐"
            )
        }
        // Reached when the activity at index 0 is not the main screen.
        return false
    }

    override fun finish() {
        // The bought page is requested before super.finish, while this activity is still alive.
        if (shouldRedirectToBought()) {
            ARouter.getInstance().build("/mine/bought").withInt("pageIndex", 0).navigation()
        }
        super.finish()
    }

}
