/*
 * Builds the web links that shares point to. Each method joins UrlConstants.h5BaseUrl, a page path
 * and the item id, then adds the shared appversion query parameter. ticketUrl is the exception and
 * returns the ticket's targetUrl unchanged. The separator before appversion depends on the path:
 * "?" when the id is a path segment, "&" when the id or aid is already a query parameter.
 */
package com.torleren.ui.share

import com.torleren.base.app.AppConstants
import com.torleren.bean.SpecialInfo
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.publisher.PublisherDetailSection
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.vip.newVip.assets.SendTicket
import com.torleren.retrofitUtil.UrlConstants
import java.net.URLEncoder

/**
 * 分享链接工厂类
 */
class ShareUrlFactory {

    /**
     * appVersionParam is computed once, when the companion is first initialized, and reused by
     * every link. URL-encoding turns reserved characters in the signature, such as & or =, into
     * percent escapes so they cannot split the query string.
     */
    companion object {

        // 附加在分享链接上的版本参数
        private val appVersionParam: String =
            "appversion=${URLEncoder.encode(AppConstants.APP_SIGNATURE) ?: AppConstants.APP_SIGNATURE}"

        @JvmStatic
        fun collectionUrl(detailInfo: LiveSpeechInfo): String {
            // For example, id=7 gives h5BaseUrl + "v3/m/roadshow/collection/7?appversion=…".
            return "${UrlConstants.h5BaseUrl}v3/m/roadshow/collection/${detailInfo.id}?${appVersionParam}"
        }

        @JvmStatic
        fun specialUrl(detailInfo: SpecialInfo): String {
            // The id is already a query parameter here, so the version is joined with "&" instead
            // of "?".
            return "${UrlConstants.h5BaseUrl}html/special.html?id=${detailInfo.id}&${appVersionParam}"
        }

        @JvmStatic
        fun courseUrl(detailInfo: Course): String {
            return "${UrlConstants.h5BaseUrl}v3/m/course/${detailInfo.id}?${appVersionParam}"
        }

        @JvmStatic
        fun coursePackUrl(detailInfo: CourseBundle): String {
            return "${UrlConstants.h5BaseUrl}html/coursePack.html?id=${detailInfo.id}&${appVersionParam}"
        }

        @JvmStatic
        fun liveAlbumUrl(detailInfo: LiveAlbum): String {
            return "${UrlConstants.h5BaseUrl}v2/m/live/album/${detailInfo.id}?${appVersionParam}"
        }

        @JvmStatic
        fun publisherUrl(detailInfo: PublisherDetailSection): String {
            return "${UrlConstants.h5BaseUrl}v3/m/pgc/${detailInfo.id}?${appVersionParam}"
        }

        @JvmStatic
        fun sceneUrl(detailInfo: GotoSiteDetailSection): String {
            // The aid is added as the first query parameter. For example, id=12 and aid=3 give
            // "v2/m/scene/12?aid=3&appversion=…" after the base URL.
            return "${UrlConstants.h5BaseUrl}v2/m/scene/${detailInfo.id}?aid=${detailInfo.aid}&${appVersionParam}"
        }

        @JvmStatic
        fun talkerDetailUrl(detailInfo: TalkerDetailSectionBean): String {
            // This produces the same page and query shape as tikTokUrl. Only the type of the bean
            // supplying the id differs.
            return "${UrlConstants.h5BaseUrl}html/jshare2.html?id=${detailInfo.id}&${appVersionParam}"
        }

        @JvmStatic
        fun talkerUrl(detailInfo: Talker): String {
            return "${UrlConstants.h5BaseUrl}v2/m/talker/${detailInfo.id}?${appVersionParam}"
        }

        @JvmStatic
        fun liveUrl(detailInfo: LiveDetailInfo): String {
            return "${UrlConstants.h5BaseUrl}v2/m/live/${detailInfo.id}?${appVersionParam}"
        }

        @JvmStatic
        fun speechUrl(detailInfo: LiveSpeechInfo): String {
            return "${UrlConstants.h5BaseUrl}v2/m/speech/${detailInfo.id}?${appVersionParam}"
        }

        @JvmStatic
        fun tikTokUrl(detailInfo: TikTokVideoInfo): String {
            return "${UrlConstants.h5BaseUrl}html/jshare2.html?id=${detailInfo.id}&${appVersionParam}"
        }

        @JvmStatic
        fun videoUrl(detailInfo: VideoDetailInfo): String {
            return "${UrlConstants.h5BaseUrl}v3/m/video/${detailInfo.id}?${appVersionParam}"
        }

        @JvmStatic
        fun ticketUrl(detailInfo: SendTicket): String {
            // Returns the link supplied with the ticket as it is, without the base URL or the
            // appversion parameter.
            return detailInfo.targetUrl
        }

    }
}
