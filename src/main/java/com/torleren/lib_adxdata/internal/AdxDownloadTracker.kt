/*
 * Sends tracking pings for AdxData lifecycle events by passing one of the ad's URL lists to
 * pingUrls. Exposure and video events apply macroReplacer only when needMacroReplacement is true.
 * The download and install hooks instead decide by apkDownloadData: when it is present, the URLs
 * get the touch macros plus __CLICK_ID__ set to its clickid; when it is absent, they are pinged
 * without a replacer. onRelease pings monitorUrl with AdTouchInfo.EMPTY, since no touch belongs to
 * it.
 */
package com.torleren.lib_adxdata.internal

import com.torleren.bean.AdxData
import com.torleren.bean.ApkDownloadData
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad.internal.AdTracker

class AdxDownloadTracker : AdTracker<AdxData, ApkDownloadData>() {

    /**
     * Pings clickUrl, using macroReplacer only when the ad asks for it. For an endTime of 12345
     * ms, the replacer writes 12 into __MS_EVENT_SEC__ (integer division) and 12345 into
     * __MS_EVENT_MSEC__.
     */
    override fun onExpose(data: AdxData, info: AdTouchInfo) {
        if (!data.needMacroReplacement()) {
            pingUrls(data.clickUrl, info)
        } else {
            pingUrls(data.clickUrl, info, macroReplacer)
        }
    }

    override fun onClick(data: AdxData, info: AdTouchInfo, apkDownloadData: ApkDownloadData?) {
        if (apkDownloadData != null) {
            // All replacements are case-sensitive, and the click id is applied to the string that
            // macroReplacer returns.
            pingUrls(data.dn_start, info) { url, touchInfo ->
                macroReplacer(url, touchInfo).replace(
                    "__CLICK_ID__",
                    apkDownloadData.clickid,
                    false
                )
            }
        } else {
            // Without download data, no replacer is passed, even when needMacroReplacement would
            // be true.
            pingUrls(data.dn_start, info)
        }
    }

    override fun onApkDownloadStart(
        data: AdxData,
        info: AdTouchInfo,
        apkDownloadData: ApkDownloadData?,
    ) {
        if (apkDownloadData != null) {
            pingUrls(data.dn_succ, info) { url, touchInfo ->
                macroReplacer(url, touchInfo).replace(
                    "__CLICK_ID__",
                    apkDownloadData.clickid,
                    false
                )
            }
        } else {
            pingUrls(data.dn_succ, info)
        }
    }

    override fun onApkInstallStart(
        data: AdxData,
        info: AdTouchInfo,
        apkDownloadData: ApkDownloadData?,
    ) {
        if (apkDownloadData != null) {
            pingUrls(data.dn_inst_start, info) { url, touchInfo ->
                macroReplacer(url, touchInfo).replace(
                    "__CLICK_ID__",
                    apkDownloadData.clickid,
                    false
                )
            }
        } else {
            pingUrls(data.dn_inst_start, info)
        }
    }

    override fun onApkDownloadComplete(
        data: AdxData,
        info: AdTouchInfo,
        apkDownloadData: ApkDownloadData?,
    ) {
        if (apkDownloadData != null) {
            pingUrls(data.dn_inst_succ, info) { url, touchInfo ->
                macroReplacer(url, touchInfo).replace(
                    "__CLICK_ID__",
                    apkDownloadData.clickid,
                    false
                )
            }
        } else {
            pingUrls(data.dn_inst_succ, info)
        }
    }

    override fun onRelease(data: AdxData) {
        pingUrls(data.monitorUrl, AdTouchInfo.EMPTY)
    }

    /**
     * The video reports accept a null ad and then do nothing; when no info is given, the macros
     * are filled from AdTouchInfo.EMPTY.
     */
    fun reportVideoStart(data: AdxData?, info: AdTouchInfo = AdTouchInfo.EMPTY) {
        data ?: return
        if (!data.needMacroReplacement()) {
            pingUrls(data.video_start, info)
        } else {
            pingUrls(data.video_start, info, macroReplacer)
        }
    }

    fun reportVideoMiddle(data: AdxData?, info: AdTouchInfo = AdTouchInfo.EMPTY) {
        data ?: return
        if (!data.needMacroReplacement()) {
            pingUrls(data.video_middle, info)
        } else {
            pingUrls(data.video_middle, info, macroReplacer)
        }
    }

    fun reportVideoComplete(data: AdxData?, info: AdTouchInfo = AdTouchInfo.EMPTY) {
        data ?: return
        if (!data.needMacroReplacement()) {
            pingUrls(data.video_complete, info)
        } else {
            pingUrls(data.video_complete, info, macroReplacer)
        }
    }

    // Fills touch coordinates and event time into the tracking URL macros
    private val macroReplacer = { str: String, touchInfo: AdTouchInfo ->
        str.replace(
            "__DOWN_X__",
            touchInfo.downX,
            false
        ).replace("__DOWN_Y__", touchInfo.downY, false)
            .replace("__UP_X__", touchInfo.upX, false)
            .replace("__UP_Y__", touchInfo.upY, false)
            .replace("__MS_EVENT_SEC__", (touchInfo.endTime / 1000).toString(), false)
            .replace("__MS_EVENT_MSEC__", touchInfo.endTime.toString(), false)
    }
}
