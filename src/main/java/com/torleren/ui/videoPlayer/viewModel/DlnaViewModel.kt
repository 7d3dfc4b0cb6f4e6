/*
 * Holds casting state for the player: an installer hook, plus LiveData for cast service info and
 * video info.
 */
package com.torleren.ui.videoPlayer.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.bean.LelinkServiceInfo
import com.torleren.ui.videoPlayer.installer.PlayerActivityHook

open class DlnaViewModel : ViewModel() {
    companion object {
        const val TAG = "DlnaViewModel"
    }

    /**
     * 播放器安装的钩子
     * */
    var installer: PlayerActivityHook? = null

    //投屏服务信息
    val serviceInfo = MutableLiveData<LelinkServiceInfo>()

    //视频信息
    val presenterInfo = MutableLiveData<DlnaResolutionPresenterInfo>()

    /** 清除数据，调用[onCleared] */
    fun clear() {
        onCleared()
    }

    /**
     * Made public so owners can reset state early; installer is not cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        // setValue requires the main thread, so clear() must be called there.
        serviceInfo.value = null
        presenterInfo.value = null
    }
}
