package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import com.torleren.util.DensityUtils
import android.app.Activity
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.torleren.bean.video.DanmakuInfo
import com.torleren.component_live.R
import com.torleren.text.DrawableLeftSpan
import com.torleren.util.AppTaskExecutor
import com.torleren.util.VipBadge
import com.torleren.view.OrientationUtils
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku

/**
 * 直播弹幕样式处理器.
 */
open class DanmakuStyler(
    private val activity: Activity,
    private val danmakuView: IDanmakuView
) {

    fun applyConfiguration(configuration: Configuration) {
        // The configuration argument is not read. Orientation is taken from the activity when
        // content is rebuilt on the background thread.
        AppTaskExecutor.postBackground {
            refreshDanmakus()
        }
    }

    /** 显示中的弹幕. */
    private val danmakus = LinkedHashSet<BaseDanmaku>()

    val listener: BaseCacheStuffer.Proxy = object : BaseCacheStuffer.Proxy() {
        override fun prepareDrawing(danmaku: BaseDanmaku, isNew: Boolean) {
            // The listener and the background refresh both touch danmakus, so every access locks
            // it.
            synchronized(danmakus) {
                danmakus.add(danmaku)
            }
            val danmakuInfo = danmaku.tag as? DanmakuInfo
            if (danmakuInfo != null) {
                danmaku.text = danmakuInfo.buildContent()
                danmakuView.invalidateDanmaku(danmaku, true)
            }
        }

        override fun releaseResource(danmaku: BaseDanmaku) {
            synchronized(danmakus) {
                danmakus.remove(danmaku)
            }
            val danmakuInfo = danmaku.tag as? DanmakuInfo
            if (danmakuInfo != null) {
                // Plain content is restored once the item leaves the tracked set.
                danmaku.text = danmakuInfo.content
            }
        }
    }

    private fun DanmakuInfo.buildContent(): CharSequence {
        val isLand = OrientationUtils.isLandscape(activity)
        val drawable = VipBadge.getBadgeDrawable(activity, mid, isLand)
        val vipBadgeColor = VipBadge.getBadgeColor(mid)
        // A badge color of 0 means no background box.
        val bg = if (vipBadgeColor == 0)
            null
        else
            ContextCompat
                .getDrawable(activity, R.drawable.bg_danmaku)
                ?.mutate()
                ?.apply {
                    // The box is 27dp in landscape and 23dp in portrait. Only a GradientDrawable
                    // gets a matching intrinsic size; other drawables just get bounds.
                    val boxSize = activity.dpToPx(if (isLand) 27f else 23f)
                    if (this is GradientDrawable) {
                        setSize(boxSize, boxSize)
                    }
                    updateBounds(bottom = boxSize)
                    setTint(vipBadgeColor)
                }

        val builtContent = if (bg != null || drawable != null) {
            SpannableString(content).apply {
                // The badge span needs both the drawable and the box. With only one of them, only
                // the size span is applied.
                if (drawable != null && bg != null) {
                    setSpan(DrawableLeftSpan(drawable, DensityUtils.dp2px(activity, 8f), bg), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                setSpan(AbsoluteSizeSpan(activity.dpToPx(if (isLand) 18f else 16f), false), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString(content).apply {
                setSpan(TextAppearanceSpan(activity, R.style.DanmakuText_Normal), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return builtContent
    }

    /**
     * 刷新弹幕样式.
     */
    private fun refreshDanmakus() {
        synchronized(danmakus) {
            danmakus.forEach { danmaku ->
                (danmaku.tag as? DanmakuInfo)?.let { danmakuInfo ->
                    if (danmakuInfo.mid != 13 && danmakuInfo.mid != 0) {
                        danmaku.text = danmakuInfo.buildContent()
                        danmakuView.invalidateDanmaku(danmaku, true)
                    }
                }
            }
        }
    }
}
