package com.torleren.bean

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

interface ViewAd {

    /**
     * 添加广告的View到parent中
     * @param parent ViewGroup
     * @return View?
     */
    fun addToParent(parent: ViewGroup): View? {

        // Without an ad view, parent is left untouched and null is returned.
        val adView = adView ?: return null

        // A View can have only one parent, so it is detached from its old one before being added
        // here.
        adView.parent?.let {
            if (it is ViewGroup) {
                it.removeView(adView)
            }
        }
        parent.addView(adView)

        return adView
    }

    val adView: View?

    fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType?

    /**
     * 数据显示
     * @param activity FragmentActivity
     * @param listener ViewAd.() -> Unit
     */
    fun show(activity: FragmentActivity, listener: ViewAd.() -> Unit = { })

    /**
     * 设置广告曝光成功监听（ad show）
     * @param listener (Boolean) -> Unit
     */
    fun setOnRenderSuccessfulListener(listener: (Boolean) -> Unit)

    /**
     * 设置如何开始Dislike弹窗
     * @param activity Activity
     * @param listener (ViewAd) -> Unit，默认将广告的View从其父布局中移除
     */
    fun setDislikeListener(
        activity: Activity,
        listener: (ViewAd) -> Unit = {
            adView?.apply {
                // The default dislike handling only detaches the view from its parent and keeps
                // the ad object.
                parent?.let {
                    if (it is ViewGroup) {
                        it.removeView(adView)
                    }
                }
            }
        })

    /**
     * 根据广告素材的播放内容接入模式来确认是否需要到特定的时间点执行特定的操作（自己实现模板广告时使用
     *
     * @param listener ViewAd.() -> Unit
     * @return Boolean 是否成功注册了广告时间到达监听的回调
     */
    fun setAutoPlayableAdTimeOverListener(listener: ViewAd.() -> Unit): Boolean

}
