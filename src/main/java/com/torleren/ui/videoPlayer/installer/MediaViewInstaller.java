/*
 * Owns the single media fragment shown in the VIDEO_VIEW_ID container under TAG_FRAGMENT.
 * initialize first tries to reuse a fragment restored after recreation for the same video.
 * Otherwise startPlayback shows the default fragment once the video has a non-empty URL, waiting
 * on the detail LiveData if needed. Each show goes through showFragment, which removes the
 * previous fragment first. runOrDefer is the hook subclasses use to hold back or replace actions.
 */
package com.torleren.ui.videoPlayer.installer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.VideoDetailDelegate;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

/**
 * 负责媒体播放fragment的显示、移除与恢复
 */
public abstract class MediaViewInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends VideoInstallerBase<VideoInfo> {
    /**
     * 媒体播放Fragment的Tag
     */
    public static final String TAG_FRAGMENT = "BaseMediaViewFragment";

    /**
     * Host that supplies the fragment manager, intent, context, view model and lifecycle owner.
     */
    @NonNull
    public final VideoDetailViewModelProvider<VideoInfo> provider;

    public MediaViewInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> provider) {
        super(provider);
        this.provider = provider;
    }

    /**
     * 基本恢复：已恢复的fragment中的视频id和当前的一样。
     * @return restored
     */
    private boolean restoreFragment(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return false;
        }

        AbsMediaViewFragment<VideoInfo> restoredFragment = (AbsMediaViewFragment<VideoInfo>) provider.getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (restoredFragment != null && restoredFragment.getArguments() != null) {
            VideoInfo videoInfo = restoredFragment.getArguments().getParcelable("detail");
            // Reused only when the "detail" argument's id equals the current video's, for example
            // saved id 42 and current id 42.
            if (videoInfo != null && videoInfo.getId() == getVideoInfo().getId()) {
                fragment = restoredFragment;
            } else {
                removeFragment();
            }
        }

        if (fragment != null) attachFragment(fragment);

        // True stops initialize from starting playback a second time.
        return fragment != null;
    }

    @Override
    public void initialize(@Nullable Bundle savedInstanceState) {
        if (restoreFragment(savedInstanceState)) return;
        startPlayback();
    }

    @SuppressLint("CheckResult")
    @CallSuper
    @Override
    public void startPlayback() {
        // Goes through runOrDefer so subclasses can gate the first show.
        if (hasValidUrl(getVideoInfo())) {
            runOrDefer(this::showDefaultFragment);
        } else {
            // 等待视频信息中出现有效的url
            LiveData<VideoInfo> liveData = provider.getDetailViewModel().getLiveData();
            liveData.observe(provider, new Observer<VideoInfo>() {
                @Override
                public void onChanged(VideoInfo videoInfo) {
                    if (hasValidUrl(videoInfo)) {
                        runOrDefer(this::showDefault);
                        // Removed after the first valid URL, so the default fragment is shown only
                        // once per startPlayback.
                        liveData.removeObserver(this);
                    }
                }

                // Inside the anonymous observer, "this" is the observer, so this helper forwards
                // to the outer installer.
                private void showDefault() {
                    MediaViewInstaller.this.showDefaultFragment();
                }
            });
        }
    }

    @Override
    public final void removeFragment() {
        if (fragment != null) {
            provider.getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss();
            fragment = null;
        }
    }

    /**
     * @return 默认情况：检查视频信息有效URL
     */
    public boolean hasValidUrl(@NonNull VideoInfo videoInfo) {
        // Both null and empty URLs count as missing.
        return !TextUtils.isEmpty(videoInfo.getUrl());
    }

    public final void showFragment(@NonNull AbsMediaViewFragment<VideoInfo> fragment) {
        removeFragment();
        this.fragment = fragment;
        FragmentTransaction transaction = provider.getSupportFragmentManager().beginTransaction();
        int containerId = VideoDetailDelegate.VIDEO_VIEW_ID;
        AbsMediaViewFragment<VideoInfo> shownFragment = this.fragment;
        // The tag lets restoreFragment find this fragment after recreation.
        FragmentTransaction replaceTransaction = transaction.replace(containerId, shownFragment, TAG_FRAGMENT);
        // Reports the replace to the GrowingIO agent.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, shownFragment, TAG_FRAGMENT, replaceTransaction);
        replaceTransaction.commitAllowingStateLoss();
        if (this.fragment != null) attachFragment(this.fragment);
    }

    public void showDefaultFragment() {
        showFragment(createFragment());
    }

    /**
     * 运行runnable，子类可在其前插入其他步骤
     */
    @CallSuper
    boolean runOrDefer(Runnable runnable) {
        // Runs at once and returns true; overrides return false when they hold the action back.
        runnable.run();
        return true;
    }

    /**
     * 由{@link #showDefaultFragment()}调用
     */
    @NonNull
    public abstract AbsMediaViewFragment<VideoInfo> createFragment();
}
