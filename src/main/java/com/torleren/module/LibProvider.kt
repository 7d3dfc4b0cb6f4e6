/*
 * Routed library provider that shares SDK helpers and a file downloader. init must run before any
 * lazy property that uses context is first read, otherwise the lateinit access throws.
 */
package com.torleren.module

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadLog
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.videoDownloadHelp.VideoDownloadHelper
import com.torleren.socialSdk.SdkConfig
import com.torleren.socialSdk.SdkFactory
import com.torleren.socialSdk.ShareService

@Route(path = "/iProvider/lib")
class LibProvider : IProvider {
    private lateinit var context: Context

    val sdkConfig: SdkConfig by lazy { SdkFactory.createSdkConfig() }

    val sdkSettings: ShareService by lazy { SdkFactory.createShareService() }

    val downloader: FileDownloader by lazy {
        FileDownloadLog.NEED_LOG = true
        // The first read of downloader turns on download logging and limits the library to one
        // network thread. The cast requires the application context to be an Application.
        FileDownloader.setupOnApplicationOnCreate(context.applicationContext as Application).maxNetworkThreadCount(1)
        FileDownloader.getImpl()
    }

    val downloadHelper: VideoDownloadHelper by lazy {
        // Reading downloadHelper also initializes downloader, with the setup described above.
        VideoDownloadHelper(context, downloader)
    }

    override fun init(context: Context) {
        this.context = context
        // The SDK factory gets its keys from the flavor proxy here. sdkConfig and sdkSettings are
        // created lazily by this factory on first access.
        SdkFactory.init(context, ProductFlavorsProxy.appSdkKeySet)
    }

    private val TAG = "KW_LibProvider"
}
