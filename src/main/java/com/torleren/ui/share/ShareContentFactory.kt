/*
 * Builds the share payload for each kind of shareable item. Each method takes one detail bean,
 * picks its title, summary, cover image and link, and passes them to ShareContent.create. Every
 * title gets the same bracketed prefix. Covers go through normalizeUrl and links come from
 * ShareUrlFactory, except in forGotoSiteTicket, which uses the ready-made share fields of the
 * bean's send_ticket. Only forGotoSite passes a fifth argument, WeChat mini-program info or null.
 * The methods keep no state, so callers may use them in any order.
 */
package com.torleren.ui.share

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
import com.torleren.socialSdk.ShareContent
import com.torleren.socialSdk.WechatMiniAppInfo
import com.torleren.viewModel.normalizeUrl

/**
 * 分享信息工厂类
 */
class ShareContentFactory {

    companion object {

        @JvmStatic
        fun forSpecial(detailInfo: SpecialInfo): ShareContent {
            // The arguments are positional: prefixed title, summary, normalized cover, then link.
            // Every method below passes them in this order, so swapping two of them swaps the
            // fields in the share.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.specialUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forCourse(detailInfo: Course): ShareContent {
            // The cover uses share_cover when it has text and falls back to cover otherwise.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(if (detailInfo.share_cover.isNullOrBlank()) {
                    // Reached when share_cover is null, empty or only whitespace, since
                    // isNullOrBlank is true for all three. For example, "  " falls back to cover.
                    detailInfo.cover
                } else {
                    detailInfo.share_cover
                }),
                ShareUrlFactory.courseUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forCourseBundle(detailInfo: CourseBundle): ShareContent {
            // For a bundle, the share summary comes from the mono field, not from a summary field.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.mono,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.coursePackUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forLiveAlbum(detailInfo: LiveAlbum): ShareContent {
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.liveAlbumUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forPublisher(detailInfo: PublisherDetailSection): ShareContent {
            // Publishers have no title or cover, so their name, description and avatar fill those
            // places.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.name,
                detailInfo.description,
                normalizeUrl(detailInfo.avatar),
                ShareUrlFactory.publisherUrl(detailInfo)
            )

        }

        @JvmStatic
        fun forGotoSite(detailInfo: GotoSiteDetailSection): ShareContent {
            // This is the only create call here with a fifth argument.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.sceneUrl(detailInfo),
                // 小程序场次时附带微信小程序信息
                if (detailInfo.is_program == 1) {
                    // Used only when is_program is exactly 1; any other value, such as 0 or 2,
                    // goes to the null branch. The page path carries the section's id and aid, so
                    // id=12 and aid=3 give "pages/detailList/detailList?id=12&aid=3&origin=share".
                    // It uses thumb as its image rather than the normalized cover.
                    WechatMiniAppInfo(
                        "MINI_PROGRAM_ID",
                        "pages/detailList/detailList?id=${detailInfo.id}&aid=${detailInfo.aid}&origin=share",
                        detailInfo.thumb
                    )
                } else {
                    // With null, no mini-program info is passed and the share carries only the web
                    // link.
                    null
                }

            )
        }

        @JvmStatic
        fun forTalkerDetail(detailInfo: TalkerDetailSectionBean): ShareContent {
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.talkerDetailUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forTalker(detailInfo: Talker): ShareContent {
            // For a talker, name, info and icon stand in for title, summary and cover.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.name,
                detailInfo.info,
                normalizeUrl(detailInfo.icon),
                ShareUrlFactory.talkerUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forLiveDetail(detailInfo: LiveDetailInfo): ShareContent {
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.liveUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forLiveSpeech(detailInfo: LiveSpeechInfo): ShareContent {
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.speechUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forTikTokVideo(detailInfo: TikTokVideoInfo): ShareContent {
            // The tikTokUrl link opens the same jshare2.html page that talkerDetailUrl builds.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.tikTokUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forVideoDetail(detailInfo: VideoDetailInfo): ShareContent {
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.videoUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forSendTicket(detailInfo: SendTicket): ShareContent {
            // The ticket's preview image is the cover. ticketUrl returns the ticket's own
            // targetUrl, with no base URL or version parameter added.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.description,
                normalizeUrl(detailInfo.preview),
                ShareUrlFactory.ticketUrl(detailInfo)
            )
        }

        @JvmStatic
        fun forGotoSiteTicket(detailInfo: GotoSiteDetailSection): ShareContent {
            // send_ticket may be null. The safe calls below then pass null for the summary, cover
            // and link.
            val sendTicket = detailInfo.send_ticket
            // share_cover and share_url are passed as they are: they do not go through
            // normalizeUrl or ShareUrlFactory.
            return ShareContent.create(
                "【示例讲堂】" + sendTicket?.share_title,
                sendTicket?.share_summary,
                sendTicket?.share_cover,
                sendTicket?.share_url
            )
        }

        @JvmStatic
        fun forLiveSpeechCollection(detailInfo: LiveSpeechInfo): ShareContent {
            // Takes the same LiveSpeechInfo as forLiveSpeech but links to the collection page
            // instead of the single speech page.
            return ShareContent.create(
                "【示例讲堂】" + detailInfo.title,
                detailInfo.summary,
                normalizeUrl(detailInfo.cover),
                ShareUrlFactory.collectionUrl(detailInfo)
            )
        }

    }
}
