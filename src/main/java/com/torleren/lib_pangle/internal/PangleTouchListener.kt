/*
 * Pangle singleton for the AdTracker contract, typed on AdPangle with an untyped extra. Every
 * event hook here (exposure, click, APK download start and completion, install start and release)
 * returns without doing anything, so events reported for these ads cause no effect in this object.
 */
package com.torleren.lib_pangle.internal

import com.torleren.bean.AdPangle
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad.internal.AdTracker

internal object PangleTouchListener: AdTracker<AdPangle, Any>() {
    override fun onExpose(adInfo: AdPangle, touchInfo: AdTouchInfo) {

    }

    override fun onClick(adInfo: AdPangle, touchInfo: AdTouchInfo, extra: Any?) {

    }

    override fun onApkDownloadStart(adInfo: AdPangle, touchInfo: AdTouchInfo, extra: Any?) {

    }

    override fun onApkInstallStart(adInfo: AdPangle, touchInfo: AdTouchInfo, extra: Any?) {

    }

    override fun onApkDownloadComplete(adInfo: AdPangle, touchInfo: AdTouchInfo, extra: Any?) {

    }

    override fun onRelease(adInfo: AdPangle) {

    }
}
