/*
 * Holds playback until a pre-roll ad result exists and playback has been requested, then either
 * shows an ad fragment or lets the request through. startPlayback clears the request flag and,
 * unless the user has a valid VIP, loads an ad asynchronously. onAdLoaded and runOrDefer both call
 * runWithAd, and only the later of the two gets past the gate. After an ad, the finish callback
 * swaps in noAdFlash and replays the chain, so the next pass reaches the parent's runOrDefer.
 */
package com.torleren.ui.videoPlayer.installer;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.ViewAd;
import com.torleren.bean.main.Flash;
import com.torleren.bean.user.User;
import com.torleren.bean.video.AdDisableVideo;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.util.videoDownloadHelp.BannerVideoController;
import com.torleren.util.videoDownloadHelp.VideoUrlTransform;

import java.util.Collections;

import kotlin.Unit;

import com.torleren.lib_ad.AdManager;

import kotlin.jvm.functions.Function0;

/**
 * 播放前按需显示广告
 */
public abstract class AdGatedInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends ConditionalFragmentInstaller<VideoInfo> {
    /**
     * Sentinel for "no ad to show", compared by identity in runWithAd.
     */
    private final Flash noAdFlash = new Flash();
    /**
     * Null while the ad result is unknown. It is set by onAdLoaded, by startPlayback for VIP
     * users, and to noAdFlash once an ad has finished.
     */
    private Flash adFlash;
    private boolean adRequested = false;

    public AdGatedInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> provider) {
        super(provider);
    }

    /**
     * Returns false when the action was not run: either the gate is closed or an ad fragment is
     * already showing.
     */
    private boolean runWithAd(@NonNull final Function0<Boolean> runner) {
        // 广告结果与播放请求都到达后才继续
        if (adFlash == null || !adRequested) {
            return false;
        }

        VideoInfo videoInfo = getVideoInfo();
        // Videos whose show_ad is anything but 1 (for example 0) skip the ad even when one was
        // loaded.
        if (videoInfo instanceof AdDisableVideo && ((AdDisableVideo) videoInfo).getShow_ad() != 1) {
            return runner.invoke();
        }

        if (adFlash == noAdFlash || !shouldShowAd(getVideoInfo())) {
            return runner.invoke();
        }
        if (fragment instanceof AdVideoFragment) return false;

        AdVideoFragment fragment = new AdVideoFragment<>();
        fragment.setFlash(adFlash);
        // onAdFinished marks the ad as used before calling runner, so runner's own pass through
        // runWithAd goes straight through.
        fragment.setPendingAction(() -> onAdFinished(runner));
        showFragment(fragment);
        return true;
    }

    private void onAdFinished(Function0<Boolean> runner) {
        adFlash = noAdFlash;
        runner.invoke();
    }

    private Boolean playAfterAd() {
        return runOrDefer(this::showDefaultFragment);
    }

    private Boolean playWithAdCheck() {
        return runWithAd(this::playAfterAd);
    }

    /**
     * A runnable given to runOrDefer while the ad was pending was dropped. This replay always ends
     * in showDefaultFragment instead.
     */
    private Unit onAdLoaded(ViewAd viewAd) {
        adFlash = viewAd.castToNativeData(Flash.class);
        // 忽略无效广告的空值
        if (adFlash == null) {
            adFlash = noAdFlash;
        } else {
            BannerVideoController.preload(provider.getContext(), VideoUrlTransform.BANNER_TRANSFORM, Collections.singletonList(adFlash));
        }
        runWithAd(this::playWithAdCheck);
        return Unit.INSTANCE;
    }

    /**
     * Calls the parent's runOrDefer without re-entering this class's override, so it can serve as
     * a runner.
     */
    private Boolean runSuperGuarded(Runnable runnable) {
        return super.runOrDefer(runnable);
    }

    @Override
    public void onNewIntent() {
        // Keeps the gate closed until the ad load started by the restarted playback answers.
        adFlash = null;
        super.onNewIntent();
    }

    @Override
    public void startPlayback() {
        adRequested = false;
        User user = ServiceLocator.getUserHolder().getUser();
        if (user != null && user.isVipValid()) {
            // 会员不显示广告
            adFlash = noAdFlash;
        } else {
            AdManager.getInstance().load(5, "video_before", this::onAdLoaded);
        }
        super.startPlayback();
    }

    @Override
    public boolean runOrDefer(Runnable runnable) {
        adRequested = true;
        return runWithAd(() -> runSuperGuarded(runnable));
    }

    /**
     * 是否需要显示广告
     */
    public boolean shouldShowAd(VideoInfo videoInfo) {
        return true;
    }
}
