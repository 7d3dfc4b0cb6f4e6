/*
 * Opens no screen of its own. It reads the intent's data URI, routes to a video, live, course,
 * publisher, album or bundle screen, and finishes in onCreate every time. Links with the torleren
 * scheme are routed by host. Http or https links are routed only when their host matches the host
 * of h5BaseUrl. Unmatched or malformed links do nothing but finish.
 */
package com.torleren.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.SdkInitializer
import com.torleren.bean.SpecialInfo
import com.torleren.bean.course.CourseBundle
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.course.bundle.CourseBundleActivity
import com.torleren.ui.main.MainBottomActivity
import com.torleren.ui.special.SpecialVideoListActivity
import com.torleren.util.ActivityStack
import com.torleren.util.kotlin.hasAllFlags
import java.util.Locale

/**
 * 用于外部 scheme 或者 link 过来跳转到相关页面使用
 */
class SchemeBridgeActivity : Activity() {

    /**
     * 处理http, https链接
     *
     * 如：https://www.example.com/html/details.html?id=180791
     */
    private fun handleHttpLink(data: Uri) {
        // The host match ignores case; links to any other host are dropped.
        if (!Uri.parse(UrlConstants.h5BaseUrl).host.equals(data.host, true)) return
        val path = data.path ?: return
        // Path matching ignores case, so /HTML/Details.html also matches; ?id=180791 routes to
        // /video/gateway with 180791, and a non-numeric id routes nowhere.
        when (path.lowercase(Locale.US)) {
            "/html/details.html" -> {
                data.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    SdkInitializer.router
                        .build("/video/gateway")
                        .withInt("id", id)
                        .navigation()
                }
            }
        }
    }

    private fun handleSchemeLink(data: Uri) {
        when (data.host?.lowercase(Locale.US)) {
            // 跳转到视频详情
            "video" -> {
                val id = data.getIdFromPath() ?: return
                SdkInitializer.router
                    .build("/video/gateway")
                    .withInt("id", id)
                    .navigation()
            }
            // 跳转到直播
            "live" -> {
                val id = data.getIdFromPath() ?: return
                SdkInitializer.router
                    .build("/liveProxy/gateway")
                    .withInt("id", id)
                    .navigation()
            }
            // 跳转到课程或直播详情
            "course" -> {
                // 跳转到课程或直播详情（这里方便统一，都走的课程代理页来处理详情跳转）
                val id = data.getIdFromPath() ?: return
                SdkInitializer.router
                    .build("/courseDetail/gateway")
                    .withInt("id", id)
                    .navigation()
            }
            // 跳转到制作人
            "publisher" -> {
                val id = data.getIdFromPath() ?: return
                // The publisher route uses ARouter.getInstance() directly, while the other routes
                // use SdkInitializer.router.
                ARouter.getInstance().build("/publisher/videos")
                    .withInt("id", id)
                    .navigation()
            }
            // 跳转到专辑
            "special" -> {
                // 专辑
                val id = data.getIdFromPath() ?: return
                // Album and bundle screens open by an explicit Intent built from SpecialInfo(id)
                // or CourseBundle(id).
                startActivity(SpecialVideoListActivity.createIntent(this, SpecialInfo(id)))
            }
            // 跳转到合集（如：/course/bundle/11）
            "coursebundle" -> {
                val id = data.getIdFromPath() ?: return
                startActivity(CourseBundleActivity.createIntent(this, CourseBundle(id)))
            }
        }
    }

    /**
     * 从url中提取id，如：/course/1，提取出1
     */
    private fun Uri.getIdFromPath(): Int? {
        return pathSegments.lastOrNull()?.toIntOrNull()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // When launched into a new task while ActivityStack has no MainBottomActivity, the main
        // screen is started before the target screen.
        if ((intent.flags hasAllFlags Intent.FLAG_ACTIVITY_NEW_TASK) && !ActivityStack.hasActivity(MainBottomActivity::class.java)){
            //新任务启动且主界面不存在时，先启动主界面
            startActivity(Intent(this, MainBottomActivity::class.java))
        }
        intent.data?.let { data ->
            when {
                // The scheme must equal "torleren" exactly, case-sensitive. Only http and https
                // links are checked against the host.
                data.scheme == "torleren" -> handleSchemeLink(data)
                URLUtil.isHttpUrl(data.toString()) || URLUtil.isHttpsUrl(data.toString()) -> handleHttpLink(data)
            }
        }
        // Finishes whether or not a route matched.
        finish()
    }
}
