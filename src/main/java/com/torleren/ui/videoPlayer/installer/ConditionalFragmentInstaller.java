/*
 * Lets subclasses veto deferred actions. When isFloatAllowed is false, runOrDefer shows the
 * primary fragment in place of running the action.
 */
package com.torleren.ui.videoPlayer.installer;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

public abstract class ConditionalFragmentInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends FloatVideoInstaller<VideoInfo> {

    public ConditionalFragmentInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> provider) {
        super(provider);
    }

    @Override
    public boolean runOrDefer(Runnable runnable) {
        if (isFloatAllowed()) {
            return super.runOrDefer(runnable);
        }
        // 不允许时不运行runnable，直接显示主fragment
        showFragment(createPrimaryFragment());
        return true;
    }

    @NonNull
    public abstract AbsMediaViewFragment<VideoInfo> createPrimaryFragment();

    public abstract boolean isFloatAllowed();
}
