/*
 * Sends Baidu ad tracking URLs for click, download, install and impression events. Each callback
 * reads one tracker list from the ad's admnative data and passes it to pingUrls along with the
 * touch info. macroReplacer fills the touch coordinate, size and time macros. When ApkDownloadData
 * is given, the download and install callbacks also substitute its click id. A missing link or
 * tracker list makes the ?. chain yield null, and pingUrls receives that null as its receiver.
 */
package com.torleren.lib_baidu.internal

import com.torleren.bean.AdBaiduInfo
import com.torleren.bean.ApkDownloadData
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad.internal.AdTracker

/**
 * 百度广告跟踪处理器
 */
internal class BaiduTrackingHandler : AdTracker<AdBaiduInfo, ApkDownloadData>() {

    /**
     * 替换监测链接中的触摸坐标、尺寸与时间戳宏
     */
    val macroReplacer: (String, AdTouchInfo) -> String = { url, adTouchInfo ->
        url
            .replace("__DOWN_OFFSET_X__", adTouchInfo.downX)
            .replace("__DOWN_OFFSET_Y__", adTouchInfo.downY)
            .replace("__UP_OFFSET_X__", adTouchInfo.upX)
            .replace("__UP_OFFSET_Y__", adTouchInfo.upY)
            .replace("__WIDTH__", adTouchInfo.viewWidth)
            .replace("__HEIGHT__", adTouchInfo.viewHeight)
            .replace("__DOWN_X__", adTouchInfo.downScrX)
            .replace("__DOWN_Y__", adTouchInfo.downScrY)
            .replace("__UP_X__", adTouchInfo.upScrX)
            .replace("__UP_Y__", adTouchInfo.upScrY)
            .replace("__UP_TS__", adTouchInfo.endTime.toString())
            .replace("__TS__", System.currentTimeMillis().toString())
    }

    /**
     * 上报点击监测链接
     */
    override fun onExpose(data: AdBaiduInfo, touchInfo: AdTouchInfo) {
        // Click trackers are sent from this callback, using the touch recorded at the click.
        data.admnative?.link?.clicktrackers.pingUrls(touchInfo, macroReplacer)
    }

    /**
     * 上报开始下载监测链接，有下载数据时替换点击 ID
     */
    override fun onClick(data: AdBaiduInfo, touchInfo: AdTouchInfo, other: ApkDownloadData?) {
        // The click id is replaced after all other macros. Without download data, pingUrls uses
        // its own default replacement and __CLICK_ID__ is not filled here.
        if (other != null) {
            data.admnative?.link?.downloadtrackers?.startdownload.pingUrls(touchInfo, { url, adTouchInfo ->
                macroReplacer(url, adTouchInfo).replace("__CLICK_ID__", other.clickid)
            })
        } else {
            data.admnative?.link?.downloadtrackers?.startdownload.pingUrls(touchInfo)
        }
    }

    /** 上报下载完成监测链接 */
    override fun onApkDownloadStart(data: AdBaiduInfo, touchInfo: AdTouchInfo, other: ApkDownloadData?) {
        if (other != null) {
            data.admnative?.link?.downloadtrackers?.finishdownload.pingUrls(touchInfo, { url, adTouchInfo ->
                macroReplacer(url, adTouchInfo).replace("__CLICK_ID__", other.clickid)
            })
        } else {
            data.admnative?.link?.downloadtrackers?.finishdownload.pingUrls(touchInfo)
        }
    }

    /** 广告安装apk开始回调 */
    override fun onApkInstallStart(data: AdBaiduInfo, touchInfo: AdTouchInfo, other: ApkDownloadData?) {
        if (other != null) {
            data.admnative?.link?.downloadtrackers?.startinstall.pingUrls(touchInfo, { url, adTouchInfo ->
                macroReplacer(url, adTouchInfo).replace("__CLICK_ID__", other.clickid)
            })
        } else {
            data.admnative?.link?.downloadtrackers?.startinstall.pingUrls(touchInfo)
        }
    }

    /** 广告安装apk完成回调 */
    override fun onApkDownloadComplete(data: AdBaiduInfo, touchInfo: AdTouchInfo, other: ApkDownloadData?) {
        if (other != null) {
            data.admnative?.link?.downloadtrackers?.finishinstall.pingUrls(touchInfo, { url, adTouchInfo ->
                macroReplacer(url, adTouchInfo).replace("__CLICK_ID__", other.clickid)
            })
        } else {
            data.admnative?.link?.downloadtrackers?.finishinstall.pingUrls(touchInfo)
        }
    }

    /**
     * 上报曝光监测链接
     */
    override fun onRelease(data: AdBaiduInfo) {
        // Impression URLs have no touch behind them, so AdTouchInfo.EMPTY supplies the touch macro
        // values.
        data.admnative?.imptrackers.pingUrls(AdTouchInfo.EMPTY)
    }

}
