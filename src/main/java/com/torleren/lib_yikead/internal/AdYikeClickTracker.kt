/*
 * Sends tracking pings for an AdYikeInfo's lifecycle events. Each event method picks one url list
 * from the ad's native payload, and the base class's pingUrls fires those urls with the touch
 * info. macroReplacer fills in coordinate, size and timestamp placeholders. Where ApkDownloadData
 * is present, the event methods also insert its click id. onRelease is the one path that sends
 * impression trackers, and it passes empty touch data.
 */
package com.torleren.lib_yikead.internal

import com.torleren.bean.ApkDownloadData
import com.torleren.bean.AdYikeInfo
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad.internal.AdTracker

/**
 * 上报广告的点击、下载、安装及曝光监测链接，并替换链接中的宏。
 */
class AdYikeClickTracker : AdTracker<AdYikeInfo, ApkDownloadData>() {

    /**
     * Fires the link's clicktrackers list through macroReplacer; the click callback calls this
     * after each click it handles.
     */
    override fun onExpose(adInfo: AdYikeInfo, touchInfo: AdTouchInfo) {
        pingUrls(
            adInfo.admnative?.link?.clicktrackers,
            touchInfo,
            macroReplacer,
        )
    }

    /**
     * Each event method is tied to one downloadtrackers list as written: onClick to startdownload,
     * onApkDownloadStart to finishdownload, onApkInstallStart to startinstall and
     * onApkDownloadComplete to finishinstall.
     */
    override fun onClick(
        adInfo: AdYikeInfo,
        touchInfo: AdTouchInfo,
        apkInfo: ApkDownloadData?
    ) {
        // With apkInfo, the lambda runs macroReplacer first and then swaps __CLICK_ID__ for
        // apkInfo.clickid. Without it, the two-argument pingUrls form is used and __CLICK_ID__
        // gets no value from here. The same split repeats in the three methods below.
        if (apkInfo != null) {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.startdownload,
                touchInfo
            ) { adUrl, touchInfo ->
                macroReplacer(adUrl, touchInfo).replace("__CLICK_ID__", apkInfo.clickid)
            }
        } else {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.startdownload,
                touchInfo
            )
        }
    }

    override fun onApkDownloadStart(
        adInfo: AdYikeInfo,
        touchInfo: AdTouchInfo,
        apkInfo: ApkDownloadData?
    ) {
        if (apkInfo != null) {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.finishdownload,
                touchInfo
            ) { adUrl, touchInfo ->
                macroReplacer(adUrl, touchInfo).replace("__CLICK_ID__", apkInfo.clickid)
            }
        } else {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.finishdownload,
                touchInfo
            )
        }
    }

    override fun onApkInstallStart(
        adInfo: AdYikeInfo,
        touchInfo: AdTouchInfo,
        apkInfo: ApkDownloadData?
    ) {
        if (apkInfo != null) {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.startinstall,
                touchInfo
            ) { adUrl, touchInfo ->
                macroReplacer(adUrl, touchInfo).replace("__CLICK_ID__", apkInfo.clickid)
            }
        } else {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.startinstall,
                touchInfo
            )
        }
    }

    override fun onApkDownloadComplete(
        adInfo: AdYikeInfo,
        touchInfo: AdTouchInfo,
        apkInfo: ApkDownloadData?
    ) {
        if (apkInfo != null) {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.finishinstall,
                touchInfo
            ) { adUrl, touchInfo ->
                macroReplacer(adUrl, touchInfo).replace("__CLICK_ID__", apkInfo.clickid)
            }
        } else {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.finishinstall,
                touchInfo
            )
        }
    }

    /**
     * Plain string substitution. Each call reads the clock once for __TS__, so every url gets the
     * time at which it is built. Example: "t?x=__DOWN_X__&ts=__TS__" with downScrX "120" becomes
     * "t?x=120&ts=" followed by the current milliseconds. Touch fields are inserted as given; only
     * endTime is converted with toString.
     */
    val macroReplacer: (String, AdTouchInfo) -> String = { adUrl, touchInfo ->
        adUrl
            .replace("__DOWN_OFFSET_X__", touchInfo.downX)
            .replace("__DOWN_OFFSET_Y__", touchInfo.downY)
            .replace("__UP_OFFSET_X__", touchInfo.upX)
            .replace("__UP_OFFSET_Y__", touchInfo.upY)
            .replace("__WIDTH__", touchInfo.viewWidth)
            .replace("__HEIGHT__", touchInfo.viewHeight)
            .replace("__DOWN_X__", touchInfo.downScrX)
            .replace("__DOWN_Y__", touchInfo.downScrY)
            .replace("__UP_X__", touchInfo.upScrX)
            .replace("__UP_Y__", touchInfo.upScrY)
            .replace("__UP_TS__", touchInfo.endTime.toString())
            .replace("__TS__", System.currentTimeMillis().toString())
    }

    override fun onRelease(adInfo: AdYikeInfo) {
        // Impression trackers are sent with AdTouchInfo.EMPTY, so no touch data goes with them.
        pingUrls(adInfo.admnative?.imptrackers, AdTouchInfo.EMPTY)
    }
}
