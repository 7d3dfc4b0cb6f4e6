/*
 * Holds the launcher and SDK ad that the welcome activity reads. It handles the launcher's
 * actions: opening its target page, persisting it through LauncherStore, and preloading its image
 * through Glide.
 */
package com.torleren.ui.welcome

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.ViewAd
import com.torleren.bean.launcher.Launcher
import com.torleren.component_list.R
import com.torleren.module.LauncherStore
import com.torleren.util.PageNavigator
import com.torleren.util.ToastUtil
import com.torleren.util.glide.requestManagerFor
import com.torleren.base.mvp.BaseContract

/**
 * [BasePresenter] with [launcher] & [viewAd].
 */
open class BaseWelcomePresenter<Contract : BaseContract>(
    lifecycleOwner: LifecycleOwner,
    contract: Contract
) : BasePresenter<Contract>(lifecycleOwner, contract) {
    open var launcher: Launcher? = null
    var viewAd: ViewAd? = null

    /**
     * @return true if the page was handled.
     */
    open fun openPage(context: Context, launcher: Launcher): Boolean {
        val page = launcher.page
        if (!page.isNullOrEmpty() && "torleren://show" != page) {
            val intent = PageNavigator.createIntent(context, null, null, page) ?: return false
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.show(context, R.string.toast_intentUri_unSupported)
            }
            return true
        }
        return false
    }

    /**
     * 保存 [launcher]
     */
    open fun saveLauncher(context: Context, launcher: Launcher) {
        LauncherStore.save(context, launcher)
    }

    /**
     * Does nothing without a launcher or image URL. Otherwise it loads the image into Glide at the
     * given size ahead of display.
     */
    fun updateImageSize(context: Context, width: Int, height: Int) {
        val launch_img = launcher?.launch_img ?: return
        context.requestManagerFor().load(launch_img).preload(width, height)
    }
}
