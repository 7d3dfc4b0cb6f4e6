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
     * Public inline with a reified type, so T::class.java is known at the call site. It may only
     * touch public members, which is why it goes through SdkInitializer.router. Each call returns
     * a separate Lazy, and the API object is built on first access.
     */
    inline fun <reified T :Any> newLazy():Lazy<T> = lazy {
        SdkInitializer.router.navigation(CommonNetApiProvider::class.java).create2(T::class.java)
    }

    // ------ locator ------

    private val gsonLazy = lazy { SdkInitializer.router.navigation(CommonNetApiProvider::class.java).gson }

    /**
     * The router lookup runs once, on first read. The result is then cached. If the initializer
     * throws, it runs again on the next read.
     */
    private val userHolderLazy = lazy { SdkInitializer.router.navigation(UserHolder::class.java) }

    /**
     * The first read of any getter here also initializes SdkInitializer.router. That runs ARouter
     * init and applies the log settings.
     */
    private val okHttpClientLazy = lazy { SdkInitializer.router.navigation(CommonNetApiProvider::class.java).client }

    private val userManagerLazy =  lazy { SdkInitializer.router.navigation(UserManager::class.java) }

    /**
     * Each property holds its own Lazy. The default lazy is synchronized, so concurrent first
     * reads create one instance per API.
     */
    private val apiI0Lazy = newLazy<MainApi>()
    private val apiALazy = newLazy<LauncherApi>()
    private val apiV0Lazy = newLazy<DiscoverApi>()
    private val apiZLazy = newLazy<LiveTopicApi>()
    private val apiHLazy = newLazy<UserApi>()
    private val apiG1Lazy = newLazy<UserApiService>()
    private val apiK1Lazy = newLazy<VipApi>()
    private val apiU0Lazy = newLazy<AppUploadTokenApi>()
    private val apiA0Lazy = newLazy<OrderApi>()
    private val apiJ1Lazy = newLazy<VideoApi>()
    private val apiYLazy = newLazy<LiveApi>()
    private val apiLLazy = newLazy<CourseApi>()
    private val apiKLazy = newLazy<CourseOrderApi>()

    /**
     * These four entries each navigate to LibProvider separately. Each resolves it independently
     * on first read.
     */
    private val fileDownloaderLazy = lazy { SdkInitializer.router.navigation(LibProvider::class.java).downloader }

    private val videoDownloadHelperLazy = lazy { SdkInitializer.router.navigation(LibProvider::class.java).downloadHelper }

    private val libCoreLazy = lazy { SdkInitializer.router.navigation(LibProvider::class.java).sdkConfig }

    private val libDependencyLazy = lazy { SdkInitializer.router.navigation(LibProvider::class.java).sdkSettings }

    // ------ get ------

    @JvmStatic
    val libDependency:ShareService
        get() = libDependencyLazy.value

    @JvmStatic
    val apiG1:UserApiService
        get() = apiG1Lazy.value

    @JvmStatic
    val userHolder:UserHolder
        get() = userHolderLazy.value

    @JvmStatic
    val userManager:UserManager
        get() = userManagerLazy.value

    @JvmStatic
    val apiH1:UserApi
        get() = apiHLazy.value

    @JvmStatic
    val apiJ1:VideoApi
        get() = apiJ1Lazy.value

    @JvmStatic
    val videoDownloadHelper:VideoDownloadHelper
        get() = videoDownloadHelperLazy.value

    @JvmStatic
    val apiK1:VipApi
        get() = apiK1Lazy.value

    @JvmStatic
    val apiA:LauncherApi
        get() = apiALazy.value

    @JvmStatic
    val apiK:CourseOrderApi
        get() = apiKLazy.value

    @JvmStatic
    val apiL:CourseApi
        get() = apiLLazy.value
    @JvmStatic
    val fileDownloader:FileDownloader
        get() = fileDownloaderLazy.value

    @JvmStatic
    val gson:Gson
        get() = gsonLazy.value

    @JvmStatic
    val apiY:LiveApi
        get() = apiYLazy.value

    @JvmStatic
    val apiZ:LiveTopicApi
        get() = apiZLazy.value

    @JvmStatic
    val apiA0:OrderApi
        get() = apiA0Lazy.value

    @JvmStatic
    val apiI0:MainApi
        get() = apiI0Lazy.value

    @JvmStatic
    val libCore:SdkConfig
        get() = libCoreLazy.value

    @JvmStatic
    val okHttpClient:OkHttpClient
        get() = okHttpClientLazy.value

    @JvmStatic
    val apiU0:AppUploadTokenApi
        get() = apiU0Lazy.value

    @JvmStatic
    val apiV0:DiscoverApi
        get() = apiV0Lazy.value
}
