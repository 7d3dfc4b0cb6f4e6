@file:JvmName("IdUtilKt")

package com.torleren.module

import android.content.Context
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.retrofitUtil.RxJavaUtil
import io.reactivex.internal.functions.Functions
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment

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

/** 记录播放历史: a signed-in viewer's video goes into the server's watch history. */
fun addPlayHistory(context: Context, detail: IdGetter) {
    if (detail !is VideoDetailInfo || ServiceLocator.userHolder.currentUser() == null) return
    ServiceLocator.userApiService.addWatchHistory(detail.id)
        .subscribe(Functions.emptyConsumer(), RxJavaUtil.defaultErrorConsumer())
}

/** 保存播放位置与时长 */
fun savePlayHistory(detail: IdGetter, position: Int, duration: Int) =
    PlayRecordUtil.updateRecord(detail, position.toLong(), duration.toLong())

/** 更新播放位置; a new record starts with an unknown duration. */
fun updatePlayHistory(detail: IdGetter, position: Int) = PlayRecordUtil.updateRecord(detail, position.toLong(), 0)

/** 续播: once the detail is known, the player goes on from where this viewer stopped last time. */
fun applyVideoDetail(fragment: PlayerStateAccessoryFragment, info: BaseVideoDetailInfo) {
    val position = getResumePosition(info)
    if (position > 0) fragment.renderer.mediaController.seekTo(position.toInt())
}
