/*
 * Declares one Int flag, show_ad, telling whether ads are shown.
 */
package com.torleren.bean.video

/**
 * 是否禁用视频广告接口。
 */
interface AdDisableVideo {

    val show_ad: Int // 是否显示广告

}
