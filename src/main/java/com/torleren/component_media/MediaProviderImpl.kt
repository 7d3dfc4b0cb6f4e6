package com.torleren.component_media

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.MediaProvider
import com.torleren.services.BaseMediaPlayerService
import com.torleren.services.MediaPlayerManager

/**
 * 媒体服务 Provider 实现
 */
@Route(path = "/media/iProvider")
class MediaProviderImpl : IProvider, MediaProvider {

    override fun init(context: Context) {
    }

    /**
     * 构建 BaseMediaPlayerService 的 Intent
     *
     * @return 媒体 Service 的 Intent
     */
    override fun buildIntent(): Intent {
        // No context is needed; the intent comes from BaseMediaPlayerService.
        return BaseMediaPlayerService.buildIntent()
    }

    /**
     * @param context 上下文
     * @param value 传给 MediaPlayerManager 的值
     */
    override fun stopMediaService(context: Context, value: Int) {
        // value is passed to MediaPlayerManager unchanged; no range check happens here.
        MediaPlayerManager.stopMediaService(context, value)
    }
}
