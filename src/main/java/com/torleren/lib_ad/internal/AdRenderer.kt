package com.torleren.lib_ad.internal

import android.content.Context

/**
 * 广告renderer
 *
 * 定义了广告渲染的核心方法，具体的广告渲染逻辑由已对接的广告平台实现
 * 包括广告展示的基本交互和触摸交互两种模式
 *
 * @param Ad 平台广告类型
 */
abstract class AdRenderer<Ad> {
    /**
     * 显示广告
     *
     * 传入的是平台原始广告对象，由具体的实现类处理广告展示逻辑
     *
     * @param context 上下文对象
     * @param adInfo 平台广告对象
     */
    abstract fun show(context: Context, adInfo: Ad)

    /**
     * 使用触摸信息显示广告
     *
     * 传入的是平台原始广告对象，由具体的实现类处理广告展示逻辑
     *
     * @param context 上下文对象
     * @param adInfo 平台广告对象
     * @param touchInfo 广告点击数据
     */
    abstract fun showWithTouchInfo(context: Context, adInfo: Ad, touchInfo: AdTouchInfo)

}
