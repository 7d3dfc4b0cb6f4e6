package com.torleren.ui.videoPlayer.installer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment

/**
 * 视频宿主接口，必须是一个[LifecycleOwner]
 */
interface VideoInstallerHostInterface<VideoInfo> : LifecycleOwner
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * 宿主的[Context]
     */
    val context: Context

    /**
     * 宿主接收到的原始[Intent]
     */
    val intent: Intent

    /**
     * 宿主所关联的[FragmentManager]
     */
    val supportFragmentManager: FragmentManager

    /**
     * 获取当前宿主所承载的VideoInfo
     */
    fun getVideoInfo(): VideoInfo

    /**
     * 附加视频主视图[AbsMediaViewFragment]
     * */
    fun attachMediaView(fragment: AbsMediaViewFragment<VideoInfo>)

    /**
     * 结束当前宿主
     */
    fun finish()

    /**
     * 由宿主转发的[Context.startService]
     * */
    fun startService(intent: Intent): ComponentName?

}
