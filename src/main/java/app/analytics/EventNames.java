package app.analytics;

/**
 * 统计事件ID
 **/
public interface EventNames {
    // 用户从首页（推荐）进入视频详情
    String ENTER_VIDEO_DETAIL_FROM_INDEX = "EnterVideoDetail_fromIndex";
    // 用户从关注页面进入视频详情
    String ENTER_VIDEO_DETAIL_FROM_MY_FAVORITE = "EnterVideoDetail_fromMyFavorite";
    // 用户点击视频详情中的收藏按钮
    String CLICK_FAVORITE_FROM_VIDEO_DETAIL = "ClickFavorite_fromVideoDetail";
    // 用户点击视频详情中的评论按钮
    String CLICK_COMMENT_FROM_VIDEO_DETAIL = "ClickComment_fromVideoDetail";

    // 用户使用微信快捷登陆
    String LOGIN_VIA_WECHAT = "LoginViaWechat";
    // 用户使用微博快捷登陆
    String LOGIN_VIA_WEIBO = "LoginViaWeibo";
    // 用户使用QQ快捷登陆
    String LOGIN_VIA_QQ = "LoginViaQQ";
    // 用户点击账号登陆按钮
    String CLICK_LOGIN_FROM_ACCOUNT_LOGIN = "ClickLogin_fromAccountLogin";
    // 用户点击注册按钮
    String CLICK_REGISTER_FROM_ACCOUNT_LOGIN = "ClickRegister_fromAccountLogin";
    // 用户选择在移动网络下播放视频
    String CLICK_CHOICE_MOBILE_DATA_PLAY_FROM_SETTING = "ClickChoiceMobileDataPlay_fromSetting";

    // 用户从设置界面进入关于页面
    String ENTER_ABOUT_FROM_SETTING = "EnterAbout_fromSetting";
    // 用户从关注列表返回首页
    String ENTER_INDEX_FROM_MY_FAVORITE = "EnterIndex_fromMyFavorite";

    // 用户点击详情界面重新加载
    String CLICK_RELOAD_FROM_VIDEO_DETAIL = "ClickReload_fromVideoDetail";
    // 用户点击播放器的小暂停按钮
    String CLICK_SMALL_PAUSE_FROM_PLAYER = "ClickSmallPause_fromPlayer";
    // 用户点击播放器的小播放按钮
    String CLICK_SMALL_PLAY_FROM_PLAYER = "ClickSmallPlay_fromPlayer";
    // 用户从视频详情页中点击播放按钮
    String CLICK_PLAY_FROM_VIDEO_DETAIL = "ClickPlay_fromVideoDetail";
    // 滑动播放器，调整音量
    String SLIDE_VOLUME_FROM_PLAYER = "SlideVolume_fromPlayer";
    // 滑动播放器，调整亮度
    String SLIDE_BRIGHTNESS_FROM_PLAYER = "SlideBrightness_fromPlayer";
    // 滑动播放器，快进
    String SLIDE_FAST_FORWARD_FROM_PLAYER = "SlideFastForward_fromPlayer";
    // 滑动播放器，快退
    String SLIDE_FAST_BACKWARD_FROM_PLAYER = "SlideFastBackward_fromPlayer";

    // 用户从首页进入关注界面
    String ENTER_MY_FAVORITE_FROM_INDEX = "EnterMyFavorite_fromIndex";
    // 用户从首页进入个人资料界面
    String ENTER_PROFILE_EDIT_FROM_INDEX = "EnterProfileEdit_fromIndex";
    // 用户从首页进入播放记录界面
    String ENTER_PLAYING_RECORD_FROM_INDEX = "EnterPlayingRecord_fromIndex";
    // 用户从首页进入登陆界面
    String ENTER_LOGIN_FROM_INDEX = "EnterLogin_fromIndex";
    // 用户在APP内触发登陆，进入登陆界面
    String ENTER_LOGIN_FROM_ANYWHERE = "EnterLogin_fromAnywhere";
    // 用户从首页进入设置界面
    String ENTER_SETTING_FROM_INDEX = "EnterSetting_fromIndex";

    // 用户从分类进入视频详情页
    String ENTER_VIDEO_DETAIL_FROM_CATEGORY = "EnterVideoDetail_fromCategory";
    // 用户在全屏模式点击分享按钮
    String AUTO_FULLSCREEN_SHARE_FROM_VIDEO_DETAIL = "AutoFullscreenShare_fromVideoDetail";
    // 用户在详情页面点击分享按钮
    String CLICK_SHARE_FROM_VIDEO_DETAIL = "ClickShare_fromVideoDetail";
    // 用户从分类进入视频列表页面
    String ENTER_VIDEO_LIST_FROM_CATEGORY = "EnterVideoList_fromCategory";

    // 用户从直播列表进入直播详情
    String ENTER_LIVE_DETAIL_FROM_LIVE = "EnterLiveDetail_fromLive";
    // 用户从直播列表进入聊天室
    String ENTER_LIVE_TALKER_FROM_LIVE = "EnterLiveTalker_fromLive";
    // 用户从直播详情进入聊天室
    String ENTER_LIVE_TALKER_FROM_LIVE_DETAIL = "EnterLiveTalker_formLiveDetail";
    // 用户在直播列表点击直播预约
    String CLICK_RESERVATION_FROM_LIVE = "ClickReservation_fromLive";
    // 用户在直播详情点击播放
    String PLAY_LIVE_FROM_LIVE_DETAIL = "PlayLive_fromLiveDetail";
    // 用户缓存
    String VIDEO_DOWNLOAD_FROM_PLAYER = "VideoDownload_fromPlayer";
    // 用户点击搜索按钮
    String CLICK_SEARCH_FROM_SEARCH = "ClickSearch_fromSearch";
    // 用户在首页闪屏点击进入，类型不定
    String ENTER_ANY_DETAIL_FROM_INDEX_FLASH = "EnterAnyDetail_fromIndexFlash";
    // 直播间授课者点击分享
    String CLICK_SHARE_FROM_LIVE_ROOM_MASTER = "ClickShare_fromLiveRoomMaster";
    // 直播间访客点击分享按钮
    String CLICK_SHARE_FROM_LIVE_ROOM_VISITOR = "ClickShare_formLiveRoomVisitor";
    // 直播间访客点击打开礼物
    String CLICK_OPEN_GIFT_FROM_LIVE_ROOM_VISITOR = "ClickOpenGift_formLiveRoomVisitor";

    // 来自个人中心页面（我）的进入
    String ENTER_PAGE_FROM_PROFILE = "EnterPage_fromProfile";

    /**
     * 其他
     **/
    // 当检查到版本更新时，弹窗显示
    String SHOW_CHANGELOG = "showChangelog";
    // 当检查到版本更新时，点击弹窗中的更新按钮
    String CLICK_CHANGELOG = "clickChangelog";
    // 当检查到版本更新时，点击弹窗中的关闭按钮
    String CLOSE_CHANGELOG = "closeChangelog";

    /**
     * 微课
     */
    // 【微课-更多】微课更多点击
    String NEWKNOW_CLASSLIST_MORE = "newknow_classlist_more";
    // 微课列表
    String NEWKNOW_CLASSLIST = "newknow_classlist";
    // 【微课-微课详情界面-查看课程目录相关事件】
    // 微课点击点（采购按钮)
    String NEWKNOW_CLASSDETAIL_PURCHASE = "newknow_classdetail_purchase";
    // 微课浏览点
    String NEWKNOW_CLASSDETAIL_COURSE = "newknow_classdetail_course";
    // 微课点击付费按钮
    String NEWKNOW_CLASSDETAIL_PAY = "newknow_classdetail_pay";

    // 微课点击开通会员按钮
    String MEMBER_KAITONG = "member_kaitong";
    // 微课点击加入会员
    String MEMBER_JOIN = "member_join";
    // 微课点击加入会员
    String MEMBER_CLASS_JOIN = "member_class_join";
    // 微课弹窗点击加入会员
    String MEMBER_CLASS_TANCHU_JOIN = "member_class_tanchu_join";
    // 个人中心点击加入会员
    String MEMBER_PERSONAL_JOIN = "member_personal_join";
    // 详情点击加入会员
    String MEMBER_DETAIL_JOIN = "member_detail_join";
    // 会员续费点击
    String MEMBER_XUFEI = "member_xufei";

    // 从发现进入闪屏
    String ENTER_FLASH_FROM_DISCOVER = "EnterFlash_fromDiscover";
    // 从发现导航点击活动
    String CLICK_ACTIVITY_FROM_DISCOVER_NAV = "ClickActivity_fromDiscoverNav";
    // 精彩语音专题打开
    String ENTER_FLASH_FROM_WONDERFUL_SPEECH = "EnterFlash_fromWonderfulSpeech";
    // 进入年终好课
    String ENTER_FLASH_FROM_COURSE_HOME = "EnterFlash_fromCourseHome";
    // 进入VIP
   String ENTER_FLASH_FROM_VIP_HOME = "EnterFlash_fromVIPHome";
}
