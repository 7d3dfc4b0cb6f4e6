/*
 * Declares Retrofit endpoints for the app's content, search, notices, comments, payments, courses
 * and live lists, all on the server named by ApiServer.API_URL, and every answer comes wrapped in
 * NetResult. Methods that return Call leave it to the caller to execute or enqueue; those that
 * return io.reactivex.Single need a call adapter on the Retrofit instance that can produce RxJava
 * 2 Singles. GET methods put their arguments in the query string, and POST methods marked
 * @FormUrlEncoded send their @Field arguments as a form body. Paths without a leading slash
 * resolve under the base URL's path, while the /live/... paths resolve from the host root.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.Notification
import com.torleren.bean.NotifyBadge
import com.torleren.bean.SpecialInfo
import com.torleren.bean.course.CourseCategory
import com.torleren.bean.course.LimitedTimeFreeCourse
import com.torleren.bean.launcher.InitQuestion
import com.torleren.bean.launcher.LauncherWrapper
import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.main.CourseBean
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseSectionList
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.TabMainTalker
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.bean.result.NetResult
import com.torleren.bean.search.SearchCommend
import com.torleren.bean.search.SearchResult
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.talker.TalkerDetailBean
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.MyGridVideos
import com.torleren.bean.video.NotifyComment
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.bean.video.VideoCommentInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Tags the whole interface, not single methods, with ApiServer.API_URL.
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface MainApi {
    /**
     * /discover/special
     */
    @GET("discover/special")
    fun getSpecialList(@Query("page") page: Int): Call<NetResult<List<SpecialInfo>>>


    /**
     * For id 5 and page 2, the request is GET Discover/specialOld?id=5&page=2 under the base URL,
     * with the capital D as written.
     */
    @GET("Discover/specialOld")
    fun getSpecialDetail(@Query("id") specialId: Int, @Query("page") page: Int): Call<NetResult<SpecialInfo>>


    /**
     * For id 7, the request is GET activity/goldVerse?id=7, and the answer is a list.
     */
    @GET("activity/goldVerse")
    fun getGoldVerse(@Query("id") id: Int): Call<NetResult<List<TikTokVideoInfo>>>


    @FormUrlEncoded
    @POST("course/talkerCourseList")
    fun getTalkerCourseList(@Field("id") id: Int): Call<NetResult<List<TalkerDetailSectionBean>>>


    /**
     * Sends the same one-field form body as getTalkerCourseList, but the answer is a single
     * TalkerDetailBean rather than a list.
     */
    @FormUrlEncoded
    @POST("Index/talkerDetail")
    fun getTalkerDetail(@Field("id") id: Int): Call<NetResult<TalkerDetailBean>>


    /**
     * Takes no arguments, so every call requests the same URL.
     */
    @GET("course/recommendCourse")
    fun getRecommendCourses(): Call<NetResult<List<CourseSection>>>

    @GET("course/getCourseGratis")
    fun getCourseGratis(): Call<NetResult<LimitedTimeFreeCourse>>

    /**
     * Unlike the Call methods around it, this returns a Single, which emits one NetResult or an
     * error; page goes into the query string.
     */
    @GET("video/soundbite")
    fun getSoundbites(@Query("page") page: Int): io.reactivex.Single<NetResult<List<TikTokVideoInfo>>>


    @GET("video/videoRecommended")
    fun getRecommendedVideos(): Call<NetResult<MyGridVideos>>

    /**
     * /talker/index
     */
    @GET("talker/index")
    fun getTalkerIndex(): Call<NetResult<TabMainTalker>>


    /**
     * /course/indexNew
     */
    @GET("course/indexNew")
    fun getCourseIndex(): Call<NetResult<CourseBean>>
    /**
     * 搜索
     */
    @GET("misc/homeSearch")
    fun homeSearch(
        //搜索类型
        @Query("type") type: Int,
        //热搜ID
        @Query("hk_id") hotKeyId: String?,
        //搜索关键字
        @Query("searchkey") searchKey: String?,
        @Query("page") page: Int
        //页数
    ): Call<NetResult<SearchResult>>

    /**
     * 推荐搜索
     */
    @GET("misc/hitsKeyword")
    fun getHitsKeywords(): Call<NetResult<List<SearchCommend>>>

    /**
     * 热搜
     */
    @GET("misc/morePossibility")
    fun getMorePossibility(): Call<NetResult<SearchResult>>


    /**
     * 评论
     */
    @GET("comment/get")
    fun getVideoComments(
        @Query("video_id") videoId: Int,         //视频id
        @Query("page") page: Int                 //页码
    ): io.reactivex.Single<NetResult<VideoCommentInfo>>

    /**
     * 通知消息
     */
    @GET("notice/comment")
    fun getCommentNotice(@Query("page") page: Int): io.reactivex.Single<NetResult<List<NotifyComment>>>  //页码

    /**
     * 公告消息
     */
    @GET("notice/announcement")
    fun getAnnouncement(@Query("page") page: Int): io.reactivex.Single<NetResult<List<Notification>>>  //页码

    /**
     * 删除公告
     */
    @FormUrlEncoded
    @POST("notice/announcement")
    fun deleteAnnouncements(
        @Field("delete") deleteBroadcastIds: String,
        @Field("delete_message") deleteMessageIds: String
    ): io.reactivex.Single<NetResult<Any>>

    /**
     * 删除一条消息
     */
    @FormUrlEncoded
    @POST("notice/comment")
    fun deleteComments(@Field("delete") delete: String): io.reactivex.Single<NetResult<Any>>

    /**
     * 查询消息数
     */
    @GET("notice/count")
    fun getNoticeBadge(): Call<NetResult<NotifyBadge>>

    /**
     * @param videoId 视频id
     * @param content 评论内容
     * 添加一条评论
     */
    @GET("comment/add")
    fun addComment(
        @Query("video_id") videoId: Int,  //视频id
        @Query("content") content: String
    ): io.reactivex.Single<NetResult<String>>


    /**
     * 发送内容反馈
     */
    @FormUrlEncoded
    @POST("Comment/feedback?type=1")
    @Deprecated("")
    fun sendContentFeedback(
        @Field("content") content: String
        , @Field("recommend_score") recommendScore: Int,  //推荐度
        @Field("play_score") playScore: Int,                  //播放效果
        @Field("ue_score") ueScore: Int                       //体验效果
    ): io.reactivex.Single<NetResult<Any>>

    /**
     * 发送邮件反馈
     */
    @FormUrlEncoded
    @POST("Comment/feedback?type=2")
    @Deprecated("")
    fun sendEmailFeedback(
        @Field("email") email: String,
        @Field("content") content: String
    ): io.reactivex.Single<NetResult<Any>>

    /**
     * 清除消息数
     */
    @GET("notice/count?clean=1")
    fun getNoticeCount(): io.reactivex.Single<NetResult<Any>>

    /**
     * 视频点赞
     */
    @GET("video/like")
    fun likeVideo(@Query("video_id") videoId: Int): io.reactivex.Single<NetResult<String>>

    /**
     * 视频点赞
     */
    @GET("video/like")
    fun likeVideoSingle(@Query("video_id") videoId: Int): io.reactivex.Single<NetResult<String>>

    /**
     * 场景
     */
    @FormUrlEncoded
    @POST("activity/sceneDetail")
    fun getSceneDetail(@Field("id") id: Int): Call<NetResult<GotoSiteDetailSection>>

    /**获取场景直播间列表*/
    @GET("activity/indexScene")
    fun getIndexScene(): Call<NetResult<MutableList<ThumbSpeechSectionBean>>>

    /**全部场景直播间*/
    @GET("activity/sceneAll")
    fun getSceneAll(
        @Query("page") page: Int
    ): Call<NetResult<MutableList<ThumbSpeechSectionBean>>>

    //视频启动
    @FormUrlEncoded
    @POST("launch/launchCensus")
    fun launchCensus(
        @Field("id") id: Int
    ): Call<NetResult<Any>>

    /**
     * pay_type=weixin is fixed in the relative URL, and id and other go in the form body. For
     * example, createWeixinOrder("12", "x") posts id=12&other=x to
     * neworder/unifiedOrder?pay_type=weixin.
     */
    @FormUrlEncoded
    @POST("neworder/unifiedOrder?pay_type=weixin")
    fun createWeixinOrder(@Field("id") id: String, @Field("other") other: String): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * Uses the same path and fields as createWeixinOrder. Only pay_type differs, and the payload
     * inside PayPretreatment is a String instead of a WeixinPayInfo.
     */
    @FormUrlEncoded
    @POST("neworder/unifiedOrder?pay_type=alipay")
    fun createAlipayOrder(@Field("id") id: String, @Field("other") other: String): Call<NetResult<PayPretreatment<String>>>

    /**
     * The Kotlin parameter is id, but it goes out as vid; for example, id 42 sends vid=42.
     */
    @GET("video/goldenSentenceDetails")
    fun getGoldenSentenceDetails(@Query("vid") id: Int): Call<NetResult<TikTokVideoInfo>>

    /**
     * Keyed by the query parameter id, and it returns the same LiveSpeechInfo type as
     * getRoadshowDetails.
     */
    @GET("activity/speechDetails")
    fun getSpeechDetails(@Query("id") id: Int): Call<NetResult<LiveSpeechInfo>>

    /**
     * The parameter id is sent as collect_id.
     */
    @GET("road-show/roadshowCollectionDetails")
    fun getRoadshowDetails(@Query("collect_id") id: Int): Call<NetResult<LiveSpeechInfo>>

    /**
     * aid is the only query parameter.
     */
    @GET("Activity/isLuckDraw")
    fun isLuckDraw(
        @Query("aid") aid: Int
    ): Call<NetResult<LiveLotteryQuestionnaire>>

    /**
     * master_type=1 rides in the URL, while cat_id and page go in the form body. This variant
     * returns a Single.
     */
    @FormUrlEncoded
    @POST("course/courseList?master_type=1")
    fun getCourseListMaster(@Field("cat_id") catId: Int, @Field("page") page: Int): io.reactivex.Single<NetResult<CourseSectionList>>

    /**
     * Differs from getCourseListMaster in three ways: the path's letter case, sending no
     * master_type, and returning a Call instead of a Single.
     */
    @FormUrlEncoded
    @POST("Course/courseList")
    fun getCourseList(@Field("cat_id") catId: Int, @Field("page") page: Int): Call<NetResult<CourseSectionList>>

    /**
     * type is a String here, unlike the Int type parameters elsewhere in this interface.
     */
    @GET("course/indexType")
    fun getCourseCategories(@Query("type") type: String): Call<NetResult<List<CourseCategory>>>

    /**
     * Page 2 with limit 10 gives GET course/courseWaterfal?page=2&limit=10.
     */
    @GET("course/courseWaterfal")
    fun getCourseWaterfall(@Query("page") page: Int, @Query("limit") limit: Int): Call<NetResult<List<CourseSection>>>

    /**
     * 开机页
     */
    @GET("launch/get")
    fun getLauncherConfig(): Call<NetResult<LauncherWrapper>>

    /**
     * 新手引导去过几个主播的
     */
    @GET("Talker/talkerMap")
    fun getTalkerMap(): Call<NetResult<Map<Char, List<Talker>>>>

    /**
     * 新手引导去过的地方
     */
    @GET("launch/gatherHobbies")
    fun getLauncherHobbies(): Call<NetResult<InitQuestion>>

    /**
     * 新手引导去过的地方
     */
    @FormUrlEncoded
    @POST("launch/userNetwork")
    fun sendUserNetwork(@Field("content")answer: String): Call<NetResult<Any>>

    /**
     * 专辑详情
     */
    @GET("/live/albumDetail")
    fun getLiveAlbumDetail(
        @Query("id") id: Int,
        @Query("page") page: Int
    ): io.reactivex.Single<NetResult<LiveAlbum>>

    /**
     * 专辑列表
     */
    @GET("/live/album")
    fun getLiveAlbums(@Query("page") page: Int): io.reactivex.Single<NetResult<List<LiveAlbum>>>

    /**
     * 加载直播
     */
    @GET("/live/list")
    fun getLiveList(
        @Query("cat_id") catId: Int,
        @Query("page") page: Int,
        @Query("live_status") liveStatus: Int
    ): io.reactivex.Single<NetResult<List<LiveDetailInfo>>>

    /**
     * 加载直播更多
     */
    @GET("/live/moreData")
    fun getLiveMoreData(
        @Query("id") id: Int,
        @Query("tpl_id") tplId: Int,
        @Query("page") page: Int
    ): io.reactivex.Single<NetResult<List<MainSectionBean>>>

    /**
     * 按分类获取正在直播
     */
    @GET("/live/labelList")
    fun getLiveLabelList(
        @Query("label") id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): io.reactivex.Single<NetResult<List<MainSectionBean>>>
}
