package com.torleren.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.main.Flash
import com.torleren.component_main.R
import com.torleren.util.FlashLauncher
import com.torleren.util.kotlin.FragmentPagerUtil

/**
 * 主包内页面导航协调器。
 *
 * 统一处理 Flash/深链跳转，主包深链优先在 MainBottomActivity 内切换页内容。
 */
class MainNavigator {
  companion object {
    const val MAIN_HOST = "main"

    /**
     * 打开 Flash 对应的页面。
     */
    fun openFlash(fragment: Fragment, flash: Flash) {
      // A Flash with no page does nothing.
      val page = flash.page ?: return
      val uri = Uri.parse(page)
      val activity = fragment.activity

      // Both checks must pass; a main deep link from a fragment hosted elsewhere still falls
      // through to FlashLauncher.
      if (isMainDeepLink(uri) && activity is MainBottomActivity) {
        openMainPage(activity, uri)
        return
      }

      FlashLauncher.open(fragment.requireContext(), flash)
    }

    /**
     * 在主包 Activity 内打开目标页。
     */
    fun openMainPage(activity: MainBottomActivity, uri: Uri) {
      activity.onUri(uri)
      val viewPager = activity.findViewById<ViewPager>(R.id.vp_content)
      // currentItem is read after the activity has handled the URI; a page that does not implement
      // UriListener is skipped.
      val currentFragment = FragmentPagerUtil.findFragment(viewPager, activity.supportFragmentManager, viewPager.currentItem)
      (currentFragment as? UriListener)?.onUri(uri)
    }

    /**
     * 将 URI 的第二段路径解析为整数。
     */
    fun parsePageIndex(uri: Uri?): Int? {
      return uri?.pathSegments?.getOrNull(1)?.toIntOrNull()
    }

    /**
     * 判断 Intent 是否会解析到 MainBottomActivity。
     */
    fun isMainActivityIntent(context: Context, intent: Intent): Boolean {
      val resolveInfo = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).first()
      return resolveInfo.activityInfo.name == MainBottomActivity::class.java.name
    }

    /**
     * 判断 URI 是否为主包自定义深链。
     */
    fun isMainDeepLink(uri: Uri): Boolean {
      // Scheme and host must match exactly; a null scheme or host gives false.
      return uri.scheme == "torleren" && uri.host == MAIN_HOST
    }
  }
}
