package com.torleren.ui.videoPlayer.videoView;

import android.os.Parcelable;

import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.video.BaseVideoDetailInfo;

/**
 * 视频（直播）的fragment基类
 */

public abstract class AbsMediaViewFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends BaseFragment {

    /**
     * 获取视频的布局类型
     *
     * @return layoutType
     */
    public abstract int getLayoutType();

    /**
     * 是否为付费内容
     *
     * @return 付费返回true
     */
    public abstract boolean isPaidContent();
}
