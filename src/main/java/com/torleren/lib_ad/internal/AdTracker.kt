/*
 * Base class for per-platform ad event handlers. Subclasses implement the expose, click, APK
 * download, install, completion and release callbacks. pingUrls sends tracking URLs as
 * asynchronous GET requests through AdSdk.httpClient and ignores their results. Each tracker has
 * one hash set that nothing here clears, so a distinct URL goes out at most once per instance.
 */
package com.torleren.lib_ad.internal

import com.torleren.lib_ad.AdSdk
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 广告曝光、点击、下载事件追踪器
 *
 * 负责处理广告的各种事件追踪，包括曝光上报、点击事件、下载流程等，但不限制于以上操作
 * 子类需要实现具体的事件处理逻辑，基类提供统一的追踪框架
 *
 * @param Ad 平台广告类型
 * @param ApkDownloadData 下载信息数据类型
 */
abstract class AdTracker<Ad, ApkDownloadData> {

    /**
     * 已处理过的URL哈希集合，避免重复发送曝光/点击统计
     */
    private val seenUrlHashes = HashSet<Int>()

    /**
     * 异步发送追踪URL
     *
     * 该方法会对传入的URL进行预处理，并使用HTTP客户端异步发送请求，
     * 按URL哈希进行去重，确保相同URL只发送一次
     *
     * @param urls 需要发送的URL数组，可能包含null值
     * @param touchInfo 广告触摸信息数据，用于URL预处理
     * @param urlPreProcessor URL预处理函数，用于对URL进行自定义处理，默认为恒等函数
     */
    fun pingUrls(
        urls: Array<out String?>?,
        touchInfo: AdTouchInfo,
        urlPreProcessor: (String, AdTouchInfo) -> String = { url, _ -> url },
    ) {
        urls?.forEach { originUrl ->
            if (originUrl != null) {
                // Deduplication uses the processed URL, so one template filled with different
                // touch values is sent again.
                val url = urlPreProcessor(originUrl, touchInfo)
                // Only the hash is stored, so two different URLs with equal hashCode count as one.
                val hash = url.hashCode()
                if (!seenUrlHashes.contains(hash)) {
                    seenUrlHashes.add(hash)
                    // url() throws IllegalArgumentException for a string that is not an http or
                    // https URL, and by then its hash is already recorded.
                    AdSdk.httpClient.newCall(
                        Request.Builder()
                            .url(url)
                            .build()
                    )
                        .enqueue(NoOpCallback)
                }
            }
        }
    }

    /**
     * The JVM name differs because otherwise this extension and the member pingUrls would have the
     * same erased signature.
     */
    @JvmName("pingUrlArray")
    fun Array<out String?>?.pingUrls(
        touchInfo: AdTouchInfo,
        replacer: (String, AdTouchInfo) -> String = { url, _ -> url },
    ) = pingUrls(this, touchInfo, replacer)

    abstract fun onExpose(ad: Ad, touchInfo: AdTouchInfo, )

    abstract fun onClick(ad: Ad, touchInfo: AdTouchInfo, apkDownloadData: ApkDownloadData?)

    abstract fun onApkDownloadStart(ad: Ad, touchInfo: AdTouchInfo, apkDownloadData: ApkDownloadData?)

    abstract fun onApkInstallStart(ad: Ad, touchInfo: AdTouchInfo, apkDownloadData: ApkDownloadData?)

    abstract fun onApkDownloadComplete(ad: Ad, touchInfo: AdTouchInfo, apkDownloadData: ApkDownloadData?)

    abstract fun onRelease(ad: Ad)

    /**
     * 回调类，只关闭响应，不执行其他操作
     */
    object NoOpCallback : Callback {
        override fun onResponse(call: Call, response: Response) {
            // 必须关闭响应，否则资源泄漏
            response.close()
        }

        override fun onFailure(call: Call, e: IOException) {
            // 静默失败
        }
    }
}
