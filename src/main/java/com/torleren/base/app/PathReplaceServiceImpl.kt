/*
 * Maps old route paths to new ones before ARouter resolves them, for both string paths and Uris.
 * Paths not in the map pass through unchanged. Entries that map a path to itself also leave it
 * unchanged.
 */
package com.torleren.base.app

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService

@Route(path = "/pathReplace/pathUpgrade")
class PathReplaceServiceImpl : PathReplaceService {

    /**
     * 自旧路由path映射新物料路由path。
     */
    private val pathMap = mapOf(
        "/user/login" to "/user/loginImpl",
        "/user/relogin" to "/user/relogin",
        "/mine/coupon" to "/mine/coupon",
        "/mine/subscribe" to "/mine/subscribe",
        "/vip/right/summary" to "/vip/right/summary",
        "/vip/vipCenter" to "/vip/vipCenter",
        "/vip/redeem" to "/vip/redeem",
        "/vip/myAssets" to "/vip/myAssets",
        "/publisher/all" to "/publisher/all",
        "/publisher/videos" to "/publisher/videos",
        "/domain/detail" to "/v9domain/detail",
        "/talker/all" to "/talker/all",
        "/talker/detail" to "/talker/detail",
        "/talker/courses" to "/talker/courses",
        "/roadshow/index" to "/roadshow/index",
        "/live/allLiveListTab" to "/liveList/allLiveListTab",
        "/live/albumList" to "/liveList/albumList",
        "/live/albumLiveList" to "/liveList/albumLiveList",
        "/live/categoryLiveList" to "/liveList/categoryLiveList",
        "/course/index" to "/courseV9/index",
        "/speech/speechList" to "/speech/speechList",
        "/live/speech" to "/live/speech",
        "/special/list" to "/special/list",
        "/distribute/videos" to "/distribute/videos",
        "/live/gateway" to "/liveProxy/gateway",
        "/video/gateway" to "/video/gateway",
        "/course/gateway" to "/courseDetail/gateway",
        "/tiktok/detail" to "/tiktok/detail",
        "/scene/detail" to "/sceneDetail/detail",
        "/roadshow/detail" to "/v9roadshow/detail",
        "/view/webView" to "/view/webView",
        "/view/webViewWithoutTitleBar" to "/view/webViewWithoutTitleBar",
        "/view/shareImage" to "/view/shareImage",
        "/view/photo" to "/view/photo",
        "/view/miniApp" to "/viewWx/miniApp"
    )

    /**
     * 处理String路由。
     */
    override fun forString(path: String) = pathMap[path] ?: path

    /**
     * 处理Uri路由。
     */
    override fun forUri(uri: Uri): Uri {
        // The key is the encoded path only, so the query and fragment never affect the lookup. A
        // path with percent escapes matches only if the key is written encoded the same way.
        val mapTo = pathMap[uri.encodedPath]
        // A missing entry gives null, which counts as blank, so the Uri is returned as is.
        return if (mapTo.isNullOrBlank()) uri else {
            // buildUpon keeps the scheme, authority, query and fragment and replaces only the
            // path. For example, a Uri with path /course/index and query id=5 becomes one with
            // path /courseV9/index and the same query.
            uri.buildUpon().path(mapTo).build()
        }
    }

    override fun init(context: Context) {}
}
