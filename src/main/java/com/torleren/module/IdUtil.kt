@file:JvmName("IdUtilKt")

package com.torleren.module

import com.torleren.bean.IdGetter
import com.torleren.bean.video.VideoDetailInfo

/**
 * 播放记录的便捷函数: positions are kept by [PlayRecordUtil], keyed by the item's type and id.
 */

/** 续播位置: 0 when there is no record, it is within the first 5s, or near the end. */
fun getResumePosition(info: IdGetter): Long = PlayRecordUtil.getResumePosition(info)

/** 上次播放位置, 0 without a record. */
fun VideoDetailInfo.getLastPosition(): Long = PlayRecordUtil.getResumePositionOrNull(this) ?: 0L

/** 保存播放进度 */
fun savePlayProgress(getter: IdGetter, position: Int, duration: Int) =
    PlayRecordUtil.updateRecord(getter, position.toLong(), duration.toLong())

/** 播放完成: the record goes, so the next play starts from the beginning. */
fun savePlayComplete(getter: IdGetter, layoutType: Int) = PlayRecordUtil.removeRecord(getter)
