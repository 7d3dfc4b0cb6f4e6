package com.torleren.binder.banner

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.torleren.bean.AdIdAble
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable

/** Whether a banner or list item is an ad, and so gets the ad badge. */
object AdFlashChecker {
    fun isAd(item: Any?): Boolean = item is ViewAd || (item is AdIdAble && item.ad_id.isAdIdAvailable)
}

/** Drops a banner click that follows the previous one too closely (a double tap opens one page); a clock that started again (each test's) follows nothing. */
object ClickInterceptor {
    private const val MIN_INTERVAL_MS = 500L
    private var lastClickTime = 0L

    fun interceptClick(view: View, item: Any): Boolean {
        val now = SystemClock.elapsedRealtime()
        val intercepted = lastClickTime != 0L && now - lastClickTime in 0 until MIN_INTERVAL_MS
        if (!intercepted) lastClickTime = now
        return intercepted
    }
}

/** The banner items' touch listener: it consumes nothing, so the touch reaches the click listener. */
object BannerItemTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = false
}
