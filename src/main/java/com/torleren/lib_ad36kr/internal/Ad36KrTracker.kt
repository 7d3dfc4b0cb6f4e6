package com.torleren.lib_ad36kr.internal

import com.torleren.bean.Ad36Kr
import com.torleren.bean.ApkDownloadData
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad.internal.AdTracker

class Ad36KrTracker : AdTracker<Ad36Kr, ApkDownloadData>() {

    /**
     * Exposure pings click_urls, with the touch placeholders filled in.
     */
    override fun onExpose(ad: Ad36Kr, touchInfo: AdTouchInfo) {
        ad.click_urls.pingUrls(touchInfo, replacer = clickParamsReplacer)
    }

    /**
     * With download data, __CLICK_ID__ is also substituted. Without it, the call passes no
     * replacer.
     */
    override fun onClick(ad: Ad36Kr, touchInfo: AdTouchInfo, tracker: ApkDownloadData?) {
        if (tracker != null) {
            ad.dn_start_urls.pingUrls(touchInfo, DnStartClickIdReplacer(tracker))
        } else {
            ad.dn_start_urls.pingUrls(touchInfo)
        }
    }

    /**
     * Every download and install stage follows the same pattern, each with its own URL list.
     */
    override fun onApkDownloadStart(ad: Ad36Kr, touchInfo: AdTouchInfo, tracker: ApkDownloadData?) {
        if (tracker != null) {
            ad.dn_succ_urls.pingUrls(touchInfo, DnSuccClickIdReplacer(tracker))
        } else {
            ad.dn_succ_urls.pingUrls(touchInfo)
        }
    }

    override fun onApkInstallStart(ad: Ad36Kr, touchInfo: AdTouchInfo, tracker: ApkDownloadData?) {
        if (tracker != null) {
            ad.inst_start_urls.pingUrls(touchInfo, InstStartClickIdReplacer(tracker))
        } else {
            ad.inst_start_urls.pingUrls(touchInfo)
        }
    }

    override fun onApkDownloadComplete(ad: Ad36Kr, touchInfo: AdTouchInfo, tracker: ApkDownloadData?) {
        if (tracker != null) {
            ad.inst_succ_urls.pingUrls(touchInfo, InstSuccClickIdReplacer(tracker))
        } else {
            ad.inst_succ_urls.pingUrls(touchInfo)
        }
    }

    /**
     * On release there is no touch, so the placeholders take the values of AdTouchInfo.EMPTY.
     */
    override fun onRelease(ad: Ad36Kr) {
        ad.show_urls.pingUrls(AdTouchInfo.EMPTY, replacer = clickParamsReplacer)
    }

    val clickParamsReplacer: (String, AdTouchInfo) -> String = ClickParamReplacer

    /**
     * Each replace changes every occurrence, and placeholders absent from the URL are left as they
     * are. For example, "x=IT_CLK_PNT_DOWN_X" with downX "120" becomes "x=120".
     * __EVENT_TIME_END__ and IT_RC_TIMESTAMP both receive endTime.
     */
    private object ClickParamReplacer : (String, AdTouchInfo) -> String {
        override fun invoke(url: String, touchInfo: AdTouchInfo): String {
            return url.replace("IT_CLK_PNT_DOWN_X", touchInfo.downX)
                .replace("IT_CLK_PNT_DOWN_Y", touchInfo.downY)
                .replace("IT_CLK_PNT_UP_X", touchInfo.upX)
                .replace("IT_CLK_PNT_UP_Y", touchInfo.upY)
                .replace("IT_R_AD_WIDTH", touchInfo.viewWidth)
                .replace("IT_R_AD_HEIGHT", touchInfo.viewHeight)
                .replace("IT_SCN_CLK_DOWN_X", touchInfo.downScrX)
                .replace("IT_SCN_CLK_DOWN_Y", touchInfo.downScrY)
                .replace("IT_SCN_CLK_UP_X", touchInfo.upScrX)
                .replace("IT_SCN_CLK_UP_Y", touchInfo.upScrY)
                .replace("__EVENT_TIME_START__", touchInfo.startTime)
                .replace("__EVENT_TIME_END__", touchInfo.endTime.toString())
                .replace("IT_RC_TIMESTAMP", touchInfo.endTime.toString())
        }
    }

    /**
     * These four replacers run the shared touch replacement first and then set __CLICK_ID__ to
     * clickid. Only their class names differ.
     */
    private inner class DnStartClickIdReplacer(private val apkDownloadData: ApkDownloadData) : (String, AdTouchInfo) -> String {
        override fun invoke(url: String, touchInfo: AdTouchInfo): String {
            return clickParamsReplacer.invoke(url, touchInfo)
                    .replace("__CLICK_ID__", apkDownloadData.clickid)
        }
    }

    private inner class DnSuccClickIdReplacer(private val apkDownloadData: ApkDownloadData) : (String, AdTouchInfo) -> String {
        override fun invoke(url: String, touchInfo: AdTouchInfo): String {
            return clickParamsReplacer.invoke(url, touchInfo)
                    .replace("__CLICK_ID__", apkDownloadData.clickid)
        }
    }

    private inner class InstStartClickIdReplacer(private val apkDownloadData: ApkDownloadData) : (String, AdTouchInfo) -> String {
        override fun invoke(url: String, touchInfo: AdTouchInfo): String {
            return clickParamsReplacer.invoke(url, touchInfo)
                    .replace("__CLICK_ID__", apkDownloadData.clickid)
        }
    }

    private inner class InstSuccClickIdReplacer(private val apkDownloadData: ApkDownloadData) : (String, AdTouchInfo) -> String {
        override fun invoke(url: String, touchInfo: AdTouchInfo): String {
            return clickParamsReplacer.invoke(url, touchInfo)
                    .replace("__CLICK_ID__", apkDownloadData.clickid)
        }
    }

}
