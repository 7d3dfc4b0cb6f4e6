/*
 * Maps a video item to a play URL, a cache subdirectory and a flag saying whether power-save mode
 * blocks its autoplay in BannerVideoController. Fixed transforms subclass BannerVideoTransform,
 * whose type string also serves as the cache subdirectory. Ready-made instances cover banner,
 * TikTok, talker and launcher items, plus an invalid one with no URL. createTransform and
 * createFromTransforms combine several item types into one transform by picking a fixed transform
 * for each video on every call.
 */
package com.torleren.util.videoDownloadHelp

import com.torleren.bean.IdGetter
import com.torleren.bean.launcher.Launcher
import com.torleren.bean.main.Flash
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.util.reflect.TypeArgumentResolver

/**
 * 视频URL转换器，定义获取视频播放URL和缓存路径的策略。
 */
abstract class VideoUrlTransform<T : IdGetter> {
    /**
     * 省电模式聚焦。
     */
    abstract val isFocusPowerSaveMode: Boolean

    /**
     * 获取视频的播放 URL。
     * @param video 视频对象
     * @return 返回视频的播放 URL
     */
    abstract fun getPlayUrl(video: T): String?

    /**
     * 获取缓存子目录。
     * @param video 视频对象
     * @return 返回用于缓存该视频的子目录名
     */
    abstract fun getCacheSubdir(video: T): String

    /**
     * 以固定的 type 作为缓存子目录的视频URL转换器
     */
    abstract class BannerVideoTransform<T : IdGetter>(
        val type: String,
        private val focusPowerSaveMode: Boolean
    ) : VideoUrlTransform<T>() {
        /**
         * When true, BannerVideoController.isDownloadBlocked returns false while the device is in
         * power-save mode.
         */
        override val isFocusPowerSaveMode: Boolean
            get() = focusPowerSaveMode

        override fun getCacheSubdir(video: T) = type
    }

    companion object {
        /**
         * 无效的视频URL转换器
         */
        @JvmField
        val INVALID_TRANSFORM: BannerVideoTransform<IdGetter> = object :
            BannerVideoTransform<IdGetter>("invalid", true) {
            // Returns null for every item, so the controller treats any item routed here as
            // unplayable; its cache subdirectory is "invalid".
            override fun getPlayUrl(video: IdGetter): String? = null
        }

        /**
         * banner视频URL转换器，用于Flash类型
         */
        @JvmField
        val BANNER_TRANSFORM: BannerVideoTransform<Flash> = object :
            BannerVideoTransform<Flash>("banner", true) {
            override fun getPlayUrl(video: Flash) = video.video_cover
        }

        /**
         * TikTok 视频URL转换器
         */
        @JvmField
        val TIKTOK_TRANSFORM: BannerVideoTransform<TikTokVideoInfo> = object :
            BannerVideoTransform<TikTokVideoInfo>("tiktok", false) {
            override fun getPlayUrl(video: TikTokVideoInfo) = video.url
        }

        /**
         * 讲者详情视频URL转换器
         */
        @JvmField
        val TALKER_TRANSFORM: BannerVideoTransform<TalkerDetailSectionBean> = object :
            BannerVideoTransform<TalkerDetailSectionBean>("tiktok", false) {
            // Uses the same "tiktok" subdirectory as TIKTOK_TRANSFORM, so cached files from both
            // share one directory and are told apart only by id.
            override fun getPlayUrl(video: TalkerDetailSectionBean) = video.url
        }

        /**
         * 启动页视频转换器
         */
        @JvmField
        val LAUNCHER_TRANSFORM: BannerVideoTransform<Launcher> = object :
            BannerVideoTransform<Launcher>("launcher", true) {
            override fun getPlayUrl(video: Launcher) = video.smallvideo
        }

        /**
         * 创建一个虚拟的 VideoUrlTransform，用于将多个 Transform 聚合在一起
         */
        fun <T : IdGetter> createTransform(
            focusPowerSaveMode: Boolean,
            selector: (T) -> BannerVideoTransform<T>
        ): VideoUrlTransform<T> {
            // selector is called again on every getPlayUrl and getCacheSubdir call, so both
            // results come from the transform chosen for that video at that moment.
            return object : VideoUrlTransform<T>() {
                override val isFocusPowerSaveMode: Boolean
                    get() = focusPowerSaveMode

                override fun getPlayUrl(video: T): String? {
                    return selector(video).getPlayUrl(video)
                }

                override fun getCacheSubdir(video: T) = selector(video).type
            }
        }

        /**
         * 创建一个虚拟的 VideoUrlTransform，用于将已有的多个 Transform 聚合在一起
         */
        fun <T : IdGetter> createFromTransforms(
            vararg transforms: BannerVideoTransform<out T>
        ): VideoUrlTransform<T> {
            // 只要存在一个非 INVALID_TRANSFORM 且不聚焦省电模式的 Transform，聚合后的 Transform 就不聚焦省电模式
            val hasNonFocusTransform =
                transforms.find { it != INVALID_TRANSFORM && !it.isFocusPowerSaveMode } != null
            // 泛型擦除的关系，只能通过 TypeArgumentResolver 先获取到他们的 T 类型
            val transformTTypes = Array(transforms.size) { index ->
                TypeArgumentResolver.resolve<Any>(
                    BannerVideoTransform::class.java,
                    transforms[index]::class.java,
                    0
                )
            }
            // For example, BANNER_TRANSFORM with LAUNCHER_TRANSFORM yields focusPowerSaveMode
            // true, and adding TIKTOK_TRANSFORM makes it false. The selector takes the first
            // transform, in argument order, whose resolved type's matches accepts the video. If
            // none does, or no transforms were passed, indexOfFirst gives -1 and INVALID_TRANSFORM
            // is used.
            return createTransform<T>(
                focusPowerSaveMode = !hasNonFocusTransform
            ) { video ->
                transforms.getOrElse(transformTTypes.indexOfFirst { it.matches(video) }) { INVALID_TRANSFORM } as BannerVideoTransform<T>
            }
        }
    }
}
