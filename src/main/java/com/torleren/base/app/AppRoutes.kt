/*
 * Groups route path strings into nested interfaces, one per feature area, each keeping its values
 * as compile-time constants in a companion object. The paths have no behavior of their own; the
 * extension functions in RouteUrlKt turn one into a full URL by prefixing the router scheme and
 * host and appending any query pairs. ParamKeys holds parameter names that can serve as keys in
 * buildRouteUrl's block, and FlagValues holds small integer flags. Because the values are const,
 * Kotlin inlines them at each use site, so a changed string takes effect only after dependent code
 * is recompiled.
 */
package com.torleren.base.app

/**
 * 路由
 */
interface AppRoutes {

    /**
     * The entries here begin with different first segments (/main, /preference, /common), so this
     * group is not tied to one path prefix.
     */
    interface MainRoutes {
        companion object {
            const val mainProvider = "/main/iProvider"
            const val preference = "/preference/main"
            const val flagsProcessor = "/common/flagsProcessor"
        }
    }

    /**
     * Most user routes share /user, and the captcha and forgot-password steps add a third segment
     * under their parent path, such as /user/forgotPassword/captcha.
     */
    interface UserRoutes {
        companion object {

            /**
             * 登录网关
             */
            const val loginGateway = "/user/loginGateway"

            /**
             * 登录实现
             */
            const val loginImpl = "/user/loginImpl"

            /**
             * Has no doc comment; the path string is all that defines it here.
             */
            const val relogin = "/user/relogin"

            /**
             * 验证码登陆
             */
            const val loginCaptcha = "/user/login/captcha"

            /**
             * 绑定手机号
             */
            const val bindMobile = "/user/bindMobile"

            /**
             * 绑定手机并登录
             */
            const val bindMobileToLogin = "/user/bindMobileToLogin"

            /**
             * 编辑个人信息
             */
            const val editProfile = "/user/editProfile"

            /**
             * 忘记密码
             */
            const val forgotPassword = "/user/forgotPassword"

            /**
             * 忘记密码-验证码验证
             */
            const val forgotPasswordCaptcha = "/user/forgotPassword/captcha"

            /**
             * 忘记密码-修改密码
             */
            const val forgotPasswordModify = "/user/forgotPassword/modify"

            /**
             * 福利与优惠
             */
            const val welfare = "/user/welfare"

            /**
             * growth and showMobile follow the plain two-segment /user pattern.
             */
            const val growth = "/user/growth"

            const val showMobile = "/user/showMobile"
        }
    }

    /**
     * Every entry shares /mine except payDiscountProvider, which lives under /payDiscount.
     */
    interface MineRoutes {
        companion object {

            /**
             * 我的
             */
            const val center = "/mine/center"

            /**
             * 我的-已购
             */
            const val bought = "/mine/bought"

            /**
             * 我的-预约
             */
            const val subscribe = "/mine/subscribe"

            /**
             * 消息中心
             */
            const val messages = "/mine/messages"

            /**
             * 活动中心
             */
            const val liveEvent = "/mine/liveEvent"

            /**
             * 优惠券
             */
            const val coupon = "/mine/coupon"

            /**
             * 播放记录
             */
            const val playRecord = "/mine/playRecord"

            /**
             * 我的收藏
             */
            const val favorite = "/mine/favorite"

            /**
             * 我的点评
             */
            const val comment = "/mine/comment"

            /**
             * iProvider = Pay Discount 支付折扣
             */
            const val payDiscountProvider = "/payDiscount/iProvider"
        }
    }

    /**
     * Screens shared across features; the prefixes vary (/search, /view, /local, /user, /viewWx),
     * so the group name does not match one path root.
     */
    interface ViewRoutes {
        companion object {
            const val search = "/search/search"
            const val searchPublisher = "/search/publisher"
            const val fragment = "/view/fragment"
            const val offlineVideos = "/local/offlineVideos"
            /**
             * Sits under /user while grouped here, so a search of UserRoutes alone does not find
             * it.
             */
            const val feedback = "/user/feedback"
            const val webView = "/view/webView"
            /**
             * A separate path from webView, so each of the two constants resolves to its own
             * destination.
             */
            const val webViewWithoutTitleBar = "/view/webViewWithoutTitleBar"
            const val shareImage = "/view/shareImage"
            const val photo = "/view/photo"
            const val pdf = "/view/pdf"
            /**
             * The only route under /viewWx; the mini app id and path names it might take are
             * MINI_APP_ID and MINI_APP_PATH in ParamKeys.
             */
            const val miniApp = "/viewWx/miniApp"
        }
    }

    /**
     * Scene routes mix the /scene, /sceneDetail and /gosite prefixes.
     */
    interface SceneRoutes {
        companion object {
            const val index = "/scene/index"
            const val detail = "/sceneDetail/detail"
            const val listAll = "/scene/listAll"
            /**
             * Grouped with scenes but placed under /gosite.
             */
            const val ticketBuyList = "/gosite/ticketBuyList"
        }
    }

    /**
     * Holds a single provider path and no screen routes.
     */
    interface MediaRoutes {
        companion object {
            const val provider = "/media/iProvider"
        }
    }

    /**
     * LiveRoutes defines its own payHint under /liveDetail, so the bare name payHint is ambiguous
     * without the group qualifier.
     */
    interface VideoRoutes {
        companion object {

            /**
             * 视频网关
             */
            const val gateway = "/video/gateway"

            /**
             * 视频付费页。
             */
            const val payHint = "/video/payHint"
        }
    }

    /**
     * Live routes span /main, /liveProxy, /liveList and /liveDetail; gateway and iProvider both
     * sit under /liveProxy.
     */
    interface LiveRoutes {
        companion object {

            /**
             * 首页-直播首页
             */
            const val thumbsLiveFragment = "/main/thumbsLiveFragment"

            /**
             * 直播代理网关
             */
            const val gateway = "/liveProxy/gateway"

            /**
             * 直播列表-综合直播列表
             */
            const val allLiveListTab = "/liveList/allLiveListTab"

            /**
             * 直播列表-专辑列表
             */
            const val albumList = "/liveList/albumList"

            /**
             * 直播列表-专辑直播列表
             */
            const val albumLiveList = "/liveList/albumLiveList"

            /**
             * 直播列表-栏目直播列表
             */
            const val categoryLiveList = "/liveList/categoryLiveList"

            /**
             * 直播详情-直播付费提示
             */
            const val payHint = "/liveDetail/payHint"

            /**
             * iProvider = 直播提供者
             */
            const val iProvider = "/liveProxy/iProvider"
        }
    }

    /**
     * Holds only the detail provider, which shares the /liveDetail prefix with LiveRoutes.payHint.
     */
    interface LiveDetailRoutes {
        companion object {

            /**
             * iProvider = 直播详情 Provider
             */
            const val iProvider = "/liveDetail/iProvider"
        }
    }

    /**
     * speech sits under /live rather than /speech, unlike speechList.
     */
    interface SpeechRoutes {
        companion object {
            const val speechList = "/speech/speechList"
            const val speech = "/live/speech"
        }
    }

    /**
     * Course routes use the /courseDetail, /courseV9 and /course prefixes, and only gateway goes
     * to /courseDetail.
     */
    interface CourseRoutes {
        companion object {

            /**
             * 课程详情网关。
             */
            const val gateway = "/courseDetail/gateway"

            /**
             * Under /courseV9, apart from the other /course entries below.
             */
            const val index = "/courseV9/index"

            const val particular = "/course/particular"

            const val superMaster = "/course/superMaster"

            /**
             * 限时免费
             */
            const val limitedTimeFree = "/course/limitedTimeFree"
        }
    }

    /**
     * Kept apart from CourseRoutes, with its gateway under /courseBundle.
     */
    interface CourseBundleRoutes {
        companion object {

            /**
             * 合集网关。
             */
            const val gateway = "/courseBundle/gateway"
        }
    }

    interface TalkerRoutes {
        companion object {

            /**
             * 讲者页-全部嘉宾
             */
            const val all = "/talker/all"

            /**
             * 讲者详情
             */
            const val detail = "/talker/detail"

            /**
             * 讲者课程
             */
            const val courses = "/talker/courses"

            /**
             * Uses /designationTalker rather than /talker, so it is a different path from detail.
             */
            const val designationDetail = "/designationTalker/detail"
        }
    }

    /**
     * All VIP routes share /vip, and rightSummary adds a third segment.
     */
    interface VipRoutes {
        companion object {
            const val vipCenter = "/vip/vipCenter"
            const val rightSummary = "/vip/right/summary"
            /**
             * Holds the same string as vipCenter, so both constants resolve to one destination.
             */
            const val vipCenterAlt = "/vip/vipCenter"
            const val pay = "/vip/pay"
            const val upgrade = "/vip/upgrade"
            const val withholdingManager = "/vip/withholdingManager"

            /**
             * 续费记录
             */
            const val renewRecord = "/vip/renewRecord"

            /**
             * VIP兑换
             */
            const val redeem = "/vip/redeem"

            /**
             * 我的资产
             */
            const val myAssets = "/vip/myAssets"

            /**
             * 免费课
             */
            const val freeCourse = "/vip/freeCourse"

            /**
             * 看大咖PPT
             */
            const val talkShowPpt = "/vip/talkShowPpt"

            /**
             * 注销账号
             */
            const val removeAccount = "/vip/removeAccount"

            /**
             * 赠送好友
             */
            const val giftFriend = "/vip/giftFriend"
        }
    }

    interface PublisherRoutes {
        companion object {

            /**
             * 所有发布者
             */
            const val all = "/publisher/all"

            /**
             * 发布者视频
             */
            const val videos = "/publisher/videos"
        }
    }

    /**
     * index lives under /roadshow while detail lives under /v9roadshow.
     */
    interface RoadshowRoutes {
        companion object {
            const val index = "/roadshow/index"
            const val detail = "/v9roadshow/detail"
        }
    }

    /**
     * All four providers sit under /iProvider; other groups keep their own provider paths, such as
     * MediaRoutes.provider.
     */
    interface IProviderRoutes {
        companion object {
            const val lib = "/iProvider/lib"
            const val commonNetApi = "/iProvider/commonNetApi"
            const val userHolder = "/iProvider/userHolder"
            const val userManager = "/iProvider/userManager"
        }
    }

    /**
     * Mixed prefixes: /distribute, /v9domain, /special and /tiktok.
     */
    interface DistributeRoutes {
        companion object {

            const val videos = "/distribute/videos"
            const val domainDetail = "/v9domain/detail"
            const val specialList = "/special/list"
            const val tiktokList = "/tiktok/list"
            const val tiktokDetail = "/tiktok/detail"
        }
    }

    /**
     * Parameter names, not paths; upper-case and param-prefixed entries are both plain key
     * strings, so paramId put in buildRouteUrl's block with value 5 is written as id=5.
     */
    interface ParamKeys {
        companion object {
            const val TYPE = "type"
            const val DOMAIN_CLASSIFIES = "domainClassifies"
            const val TIKTOK_VIDEOS = "tiktokVideos"
            const val TARGET_ID = "targetId"
            const val PUBLISHER_VIDEO_TABS_DETAIL = "publisherVideoTabsDetail"
            const val VIDEO_TYPE = "videoType"
            const val MINI_APP_ID = "miniAppId"
            const val MINI_APP_PATH = "miniAppPath"
            /**
             * The param-prefixed constant names differ from their strings, for example paramId is
             * "id" and paramUrl is "url".
             */
            const val paramId = "id"
            const val paramColumnId = "columnId"
            const val paramTicketId = "ticketId"
            const val paramPrice = "price"
            const val paramTitle = "title"
            const val paramUrl = "url"
            const val paramPageIndex = "pageIndex"

            const val paramPreview = "preview"
            const val paramDetail = "detail"
            const val paramContents = "contents"
            const val paramPlaySpeed = "playSpeed"
            const val paramCurrentPosition = "currentPosition"
            const val paramLessonPosition = "lessonPosition"
            const val paramPhone = "phone"
            const val paramCaptchaId = "captchaId"
            const val paramCaptcha = "captcha"
            const val paramWithPlay = "withPlay"
            const val paramIsOffline = "isOffline"
            const val paramDefaultTab = "defaultTab"
            const val paramPath = "path"
            const val paramFlags = "flags"
            const val paramIntentFlags = "intentFlags"
            const val paramBundle = "bundle"
            const val paramVipRightId = "vipRightId"
            /**
             * Last key in the group; no two entries here share a string.
             */
            const val paramUid = "uid"
        }
    }

    /**
     * Integer flag values, not route strings.
     */
    interface FlagValues {
        companion object {

            /**
             * Single bits: 1 shl 0 is 1 and 1 shl 1 is 2.
             */
            const val flagOne = 1 shl 0

            const val flagTwo = 1 shl 1

            /**
             * 6 is binary 110 and 14 is binary 1110; both contain flagTwo's bit and neither
             * contains flagOne's.
             */
            const val flagSix = 6

            const val flagFourteen = 14
        }
    }
}
