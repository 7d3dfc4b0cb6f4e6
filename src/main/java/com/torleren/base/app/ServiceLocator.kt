/*
 * Hands out shared service objects, each resolved through SdkInitializer.router on first use and
 * then cached in its Lazy. Most entries look up a provider through ARouter and read one property
 * of it. API interfaces go through newLazy, which asks CommonNetApiProvider to create the
 * requested class. Because every lazy reads router, the first access to any service also
 * initializes ARouter if launchInit has not already done so. The lower block exposes the same
 * cached instances under extra names, so every alias of one lazy returns the identical object.
 */
package com.torleren.base.app

import com.google.gson.Gson
import com.liulishuo.filedownloader.FileDownloader
import com.torleren.module.LibProvider
import com.torleren.module.UserHolder
import com.torleren.module.UserManager
import com.torleren.retrofitUtil.AppUploadTokenApi
import com.torleren.retrofitUtil.CommonNetApiProvider
import com.torleren.retrofitUtil.CourseApi
import com.torleren.retrofitUtil.CourseOrderApi
import com.torleren.retrofitUtil.DiscoverApi
import com.torleren.retrofitUtil.LauncherApi
import com.torleren.retrofitUtil.LiveApi
import com.torleren.retrofitUtil.LiveTopicApi
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.OrderApi
import com.torleren.retrofitUtil.UserApi
import com.torleren.retrofitUtil.UserApiService
import com.torleren.retrofitUtil.VideoApi
import com.torleren.retrofitUtil.VipApi
import com.torleren.util.videoDownloadHelp.VideoDownloadHelper
import okhttp3.OkHttpClient
import com.torleren.socialSdk.SdkConfig
import com.torleren.socialSdk.ShareService

/**
 * 服务定位器，统一提供业务服务入口，并延迟加载。
 */
object ServiceLocator {

    /**
     * Reified T lets T::class.java be known at each call site. Each call builds a new, independent
     * Lazy, so sharing one instance per interface depends on there being a single field per API
     * type below.
     */
    inline fun <reified T :Any> newLazy():Lazy<T> = lazy {
        SdkInitializer.router.navigation(CommonNetApiProvider::class.java).create(T::class.java)
    }

    // ------ locator ------

    private val gsonLazy = lazy { SdkInitializer.router.navigation(CommonNetApiProvider::class.java).gson }

    private val userHolderLazy = lazy { SdkInitializer.router.navigation(UserHolder::class.java) }

    /**
     * The client comes from the same provider type that newLazy uses to create the API interfaces.
     */
    private val okHttpClientLazy = lazy { SdkInitializer.router.navigation(CommonNetApiProvider::class.java).client }

    private val userManagerLazy =  lazy { SdkInitializer.router.navigation(UserManager::class.java) }

    /**
     * The alias getters further down all read these fields, which keeps one instance per interface
     * no matter which name a caller uses.
     */
    private val mainApiLazy = newLazy<MainApi>()
    private val launcherApiLazy = newLazy<LauncherApi>()
    private val discoverApiLazy = newLazy<DiscoverApi>()
    private val liveTopicApiLazy = newLazy<LiveTopicApi>()
    private val userApiLazy = newLazy<UserApi>()
    private val userApiServiceLazy = newLazy<UserApiService>()
    private val vipApiLazy = newLazy<VipApi>()
    private val uploadApiLazy = newLazy<AppUploadTokenApi>()
    private val orderApiLazy = newLazy<OrderApi>()
    private val videoApiLazy = newLazy<VideoApi>()
    private val liveApiLazy = newLazy<LiveApi>()
    private val courseApiLazy = newLazy<CourseApi>()
    private val courseOrderApiLazy = newLazy<CourseOrderApi>()

    private val fileDownloaderLazy = lazy { SdkInitializer.router.navigation(LibProvider::class.java).downloader }

    private val videoDownloadHelperLazy = lazy { SdkInitializer.router.navigation(LibProvider::class.java).downloadHelper }

    private val libCoreLazy = lazy { SdkInitializer.router.navigation(LibProvider::class.java).sdkConfig }

    /**
     * libDependency exposes this sdkSettings value typed as ShareService, while libCore exposes
     * sdkConfig as SdkConfig.
     */
    private val libDependencyLazy = lazy { SdkInitializer.router.navigation(LibProvider::class.java).sdkSettings }

    // ------ get ------

    @JvmStatic
    val libDependency:ShareService
        @JvmName("libDependencyValue") get() = libDependencyLazy.value

    @JvmStatic
    val userHolder:UserHolder
        @JvmName("userHolderValue") get() = userHolderLazy.value

    @JvmStatic
    val userManager:UserManager
        @JvmName("userManagerValue") get() = userManagerLazy.value

    /**
     * This getter needs no rename, because there is no getVideoDownloadHelper function; Java sees
     * getVideoDownloadHelper() here and videoDownloadHelper() at the bottom.
     */
    @JvmStatic
    val videoDownloadHelper:VideoDownloadHelper
        get() = videoDownloadHelperLazy.value

    @JvmStatic
    val launcherApi:LauncherApi
        get() = launcherApiLazy.value

    @JvmStatic
    val fileDownloader:FileDownloader
        @JvmName("fileDownloaderValue") get() = fileDownloaderLazy.value

    @JvmStatic
    val gson:Gson
        @JvmName("gsonValue") get() = gsonLazy.value

    @JvmStatic
    val liveTopicApi:LiveTopicApi
        get() = liveTopicApiLazy.value

    @JvmStatic
    val libCore:SdkConfig
        @JvmName("libCoreValue") get() = libCoreLazy.value

    @JvmStatic
    val okHttpClient:OkHttpClient
        @JvmName("okHttpClientValue") get() = okHttpClientLazy.value

    @JvmStatic
    val discoverApi:DiscoverApi
        @JvmName("discoverApiValue") get() = discoverApiLazy.value

    // ------ the same services under the names their callers use ------

    @JvmStatic fun getUserHolder(): UserHolder = userHolderLazy.value
    /**
     * accountManager returns the UserHolder, not the UserManager; all three names here share one
     * cached instance.
     */
    @JvmStatic fun userHolder(): UserHolder = userHolderLazy.value
    @JvmStatic fun accountManager(): UserHolder = userHolderLazy.value
    @JvmStatic fun getUserManager(): UserManager = userManagerLazy.value
    @JvmStatic fun userManager(): UserManager = userManagerLazy.value
    @JvmStatic fun getApi(): MainApi = mainApiLazy.value
    val api: MainApi @JvmName("apiValue") get() = mainApiLazy.value
    @JvmStatic fun api(): MainApi = mainApiLazy.value
    @JvmStatic fun getMainApi(): MainApi = mainApiLazy.value
    val mainApi: MainApi @JvmName("mainApiValue") get() = mainApiLazy.value
    /**
     * indexApi through growthApi are only names for the single MainApi instance, not separate
     * clients.
     */
    @JvmStatic val indexApi: MainApi get() = mainApiLazy.value
    @JvmStatic val talkerApi: MainApi get() = mainApiLazy.value
    @JvmStatic val lotteryApi: MainApi get() = mainApiLazy.value
    @JvmStatic val topicApi: MainApi get() = mainApiLazy.value
    @JvmStatic val growthApi: MainApi get() = mainApiLazy.value
    @JvmStatic fun getApiService(): LiveApi = liveApiLazy.value
    val apiService: LiveApi @JvmName("apiServiceValue") get() = liveApiLazy.value
    @JvmStatic fun getLiveApi(): LiveApi = liveApiLazy.value
    val liveApi: LiveApi @JvmName("liveApiValue") get() = liveApiLazy.value
    @JvmStatic fun liveApi(): LiveApi = liveApiLazy.value
    /**
     * redEnvelopeApi and ticketApi return the same LiveApi as apiService and liveApi.
     */
    @JvmStatic val redEnvelopeApi: LiveApi get() = liveApiLazy.value
    @JvmStatic val ticketApi: LiveApi get() = liveApiLazy.value
    @JvmStatic val userApiService: UserApiService get() = userApiServiceLazy.value
    @JvmStatic val couponApi: UserApiService get() = userApiServiceLazy.value
    @JvmStatic val netApi: UserApiService get() = userApiServiceLazy.value
    /**
     * userApi reads the UserApi lazy, which is a different interface and instance from
     * userApiService, couponApi and netApi.
     */
    @JvmStatic val userApi: UserApi get() = userApiLazy.value
    @JvmStatic fun getVideoApi(): VideoApi = videoApiLazy.value
    val videoApi: VideoApi @JvmName("videoApiValue") get() = videoApiLazy.value
    @JvmStatic val commentApi: VideoApi get() = videoApiLazy.value
    @JvmStatic fun getVipApi(): VipApi = vipApiLazy.value
    val vipApi: VipApi @JvmName("vipApiValue") get() = vipApiLazy.value
    @JvmStatic val courseApi: CourseApi get() = courseApiLazy.value
    @JvmStatic fun courseApi(): CourseApi = courseApiLazy.value
    @JvmStatic val courseService: CourseApi get() = courseApiLazy.value
    /**
     * courseBundleApi returns CourseOrderApi, unlike the three course names above, which share one
     * CourseApi.
     */
    @JvmStatic val courseBundleApi: CourseOrderApi get() = courseOrderApiLazy.value
    /**
     * orderApi, payApi, eventApi and commonApi all return one OrderApi instance.
     */
    @JvmStatic val orderApi: OrderApi get() = orderApiLazy.value
    @JvmStatic val payApi: OrderApi get() = orderApiLazy.value
    @JvmStatic val eventApi: OrderApi get() = orderApiLazy.value
    @JvmStatic val commonApi: OrderApi get() = orderApiLazy.value
    @JvmStatic val uploadApi: AppUploadTokenApi get() = uploadApiLazy.value
    @JvmStatic fun getDiscoverApi(): DiscoverApi = discoverApiLazy.value
    @JvmStatic fun discoverApi(): DiscoverApi = discoverApiLazy.value
    @JvmStatic fun getGson(): Gson = gsonLazy.value
    /**
     * json is another name for the same Gson taken from CommonNetApiProvider.
     */
    @JvmStatic fun json(): Gson = gsonLazy.value
    @JvmStatic fun getOkHttpClient(): OkHttpClient = okHttpClientLazy.value
    @JvmStatic fun getLibCore(): SdkConfig = libCoreLazy.value
    @JvmStatic fun getLibDependency(): ShareService = libDependencyLazy.value
    @JvmStatic fun getFileDownloader(): FileDownloader = fileDownloaderLazy.value
    @JvmStatic fun fileDownloader(): FileDownloader = fileDownloaderLazy.value
    @JvmStatic fun videoDownloadHelper(): VideoDownloadHelper = videoDownloadHelperLazy.value
}
