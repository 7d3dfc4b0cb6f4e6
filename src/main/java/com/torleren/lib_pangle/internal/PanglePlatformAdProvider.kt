/*
 * Pangle singleton for the AdRenderer contract over AdPangle; show and showWithTouchInfo return
 * without acting on the context, the ad or the touch info.
 */
package com.torleren.lib_pangle.internal

import android.content.Context
import com.torleren.bean.AdPangle
import com.torleren.lib_ad.internal.AdRenderer
import com.torleren.lib_ad.internal.AdTouchInfo

internal object PanglePlatformAdProvider : AdRenderer<AdPangle>() {
    override fun show(context: Context, adInfo: AdPangle) {

    }

    override fun showWithTouchInfo(context: Context, adInfo: AdPangle, touchInfo: AdTouchInfo) {

    }

}
