package com.torleren.lib_ad.internal

import com.torleren.bean.NativeAd

/**
 * 可以加载[NativeAd]的广告加载器[AdLoader]。
 */
abstract class NativeAdLoader<SETTING : Any> : AdLoader<SETTING>() {

    /**
     * 获取信息流广告.
     * @param pid 广告位id
     */
    abstract override suspend fun requestAd(adType: Int, pid: String): NativeAd<SETTING>?
}
