/*
 * Bundles launch, navigation, home-notification and changelog data with a login-timeout code.
 */
package com.torleren.bean.launcher

import com.google.gson.annotations.SerializedName
import com.torleren.bean.main.MainNavigationConfig

data class LauncherWrapper(
    var launch: Launcher? = null,
    /*底部导航配置*/
    val tabbar_config: MainNavigationConfig? = null,
    /*首页广告*/
    var home_notification: HomeNotification? = null,
    @SerializedName("changelog")
    var changeLog: ChangeLog? = null,
    /*1:登录超时*/
    var timeout: Int = 0
) {
    /**
     * True only for timeout 1; 0 and every other code count as no timeout.
     */
    @Suppress("SpellCheckingInspection")
    val isLoginTimeout
        get() = timeout == 1
}
