package com.torleren.lib_pangle.internal

import com.torleren.bean.AdPangle
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_ad.internal.AdTracker

/**
 * Every callback here is empty, so touch, click, show, skip, close and destroy events for Pangle
 * ads record nothing.
 */
internal object PangleTouchListener: AdTracker<AdPangle, Any>() {
    override fun onAdTouch(adInfo: AdPangle, touchInfo: AdTouchInfo) {

    }

    override fun onAdClick(adInfo: AdPangle, touchInfo: AdTouchInfo, extra: Any?) {

    }

    override fun onAdShow(adInfo: AdPangle, touchInfo: AdTouchInfo, extra: Any?) {

    }

    override fun onAdSkip(adInfo: AdPangle, touchInfo: AdTouchInfo, extra: Any?) {

    }

    override fun onAdClose(adInfo: AdPangle, touchInfo: AdTouchInfo, extra: Any?) {

    }

    override fun onAdDestroy(adInfo: AdPangle) {

    }
}
