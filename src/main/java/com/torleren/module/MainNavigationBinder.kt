/*
 * Wires the main screen's top bar: the logo opens the page named by the navigation's logo_page,
 * and the avatar opens the personal center route and follows the user LiveData. bindNavigation is
 * the only entry point. It sets the logo listener only when a navigation is given, but it always
 * attaches the avatar click and observer.
 */
package com.torleren.module

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.main.MainV9Navigation
import com.torleren.bean.user.User
import com.torleren.component_main.R
import com.torleren.util.PageNavigator
import com.torleren.viewModel.setImageUrl

object MainNavigationBinder {

    /**
     * 点击了顶部栏logo事件
     */
    private fun openLogoPage(view: View, navigation: MainV9Navigation) {
        PageNavigator.navigate(view.context, navigation.logo_page)
    }

    private fun openMinePage(view: View) {
        // 个人中心
        ARouter.getInstance().build("/mine/center").navigation()
    }

    private fun bindAvatar(imageView: ImageView, navigation: MainV9Navigation?, user: User?) {
        // The signed-in user's head image wins. With no user, the navigation's userAvatar is used,
        // and when both are null the default head icon is shown.
        val url = user?.headimgurl ?: navigation?.userAvatar
        imageView.setImageUrl(url, R.mipmap.default_head_icon_user_center)
    }

    /**
     * 绑定导航接口
     */
    fun bindNavigation(mainNavigation: MainV9Navigation?, owner: LifecycleOwner, ivIcon: View, ivHeaderImg: ImageView) {
        if (mainNavigation != null) {
            ivIcon.setOnClickListener {
                openLogoPage(ivIcon, mainNavigation)
            }
        }
        ivHeaderImg.setOnClickListener {
            openMinePage(ivHeaderImg)
        }
        // Tied to owner, so the avatar is re-bound on each user change, including sign-out to
        // null, while owner's lifecycle is active.
        ServiceLocator.userHolder.userLiveData.observe(owner) { user ->
            bindAvatar(ivHeaderImg, mainNavigation, user)
        }
    }
}
