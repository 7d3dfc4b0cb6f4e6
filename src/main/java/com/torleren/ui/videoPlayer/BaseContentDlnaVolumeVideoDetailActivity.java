package com.torleren.ui.videoPlayer;

import android.os.Parcelable;
import android.view.KeyEvent;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.lib_lelink.LelinkRepository;
import com.torleren.services.MediaPlayerManager;
import com.torleren.services.dlna.DlnaMediaService;
import com.torleren.ui.videoPlayer.livedata.DetailViewModel;

/**
 * A detail page whose volume keys set the cast device's volume while it casts.
 */
public abstract class BaseContentDlnaVolumeVideoDetailActivity<VideoInfo extends BaseVideoDetailInfo & Parcelable, ViewModel extends DetailViewModel<?, VideoInfo>> extends BaseContentVideoDetailActivity<VideoInfo, ViewModel> {

    private static boolean isCasting() {
        MediaPlayerManager.IdGetterTask task = MediaPlayerManager.getCurrentPlayTask();
        return task != null && task.getServiceClass() == DlnaMediaService.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCasting()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                LelinkRepository.INSTANCE.increaseVolume();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                LelinkRepository.INSTANCE.decreaseVolume();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
