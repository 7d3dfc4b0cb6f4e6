/*
 * Wraps the SDK player-info object: type, url, loopMode and startPosition are delegated properties
 * that read and write its fields directly, so no state is copied.
 */
package com.torleren.bean

import androidx.annotation.IntDef

/**
 * 乐播播放信息
 *
 * @property type 媒体类型
 *
 * @see MediaType
 * @see TYPE_AUDIO
 * @see TYPE_VIDEO
 * @see TYPE_IMAGE
 *
 * @property url 播放url
 *
 * @property startPosition 播放视频，音频指向播放位置
 *
 * @property loopMode 图片播放模式
 *
 */
class LelinkPlayerInfo {

	internal val lelinkPlayerInfo = com.hpplay.sdk.source.api.LelinkPlayerInfo()

	/**
	 * The MediaType constraint is a lint-time check against the three TYPE_ constants.
	 */
	@get:MediaType
	@setparam:MediaType
	var type by lelinkPlayerInfo::type
	var url by lelinkPlayerInfo::url
	var loopMode by lelinkPlayerInfo::loopMode
	var startPosition by lelinkPlayerInfo::startPosition

	var lelinkServiceInfo: LelinkServiceInfo
		get() = LelinkServiceInfo(lelinkPlayerInfo.lelinkServiceInfo)
		set(value) {
			lelinkPlayerInfo.lelinkServiceInfo = value.lelink
		}

	@IntDef(TYPE_AUDIO, TYPE_VIDEO, TYPE_IMAGE)
	@Retention(AnnotationRetention.RUNTIME)
	annotation class MediaType

	companion object {

		const val TYPE_AUDIO = 101
		const val TYPE_VIDEO = 102
		const val TYPE_IMAGE = 103

	}

	override fun toString(): String {
		return "LelinkPlayerInfo(lelinkPlayerInfo=$lelinkPlayerInfo, type=$type, url='$url', loopMode=$loopMode, startPosition=$startPosition)"
	}

}
