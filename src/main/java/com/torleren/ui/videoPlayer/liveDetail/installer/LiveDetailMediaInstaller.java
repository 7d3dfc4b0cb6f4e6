/*
 * Supplies the live detail player choices to a ConditionalFragmentInstaller. A platform 2 detail
 * gets a PolyvLiveCouldClassPlayerFragment and any other an IjkLivingAccessoryMediaViewFragment.
 * The primary fragment is the unpaid or record-unavailable view, chosen by needPayToPlay(). For
 * platform 2 a URL counts as valid when the channel is non-empty; otherwise the play URL must be
 * non-empty. Playback sets a float play model first, and a questionnaire turns a deferred action
 * into an answer hint.
 */
package com.torleren.ui.videoPlayer.liveDetail.installer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.video.VideoSourceUtils;

import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.Questionnaire;
import com.torleren.ui.videoPlayer.BaseVideoDetailViewModelProviderHostActivity;
import com.torleren.ui.videoPlayer.installer.ConditionalFragmentInstaller;
import com.torleren.ui.videoPlayer.liveDetail.video.IjkLivingAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.NeedAnswerHintFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.PolyvLiveCouldClassPlayerFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.RecordUnavailableMediaViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.video.UnpaidLiveMediaViewFragment;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

import java.util.List;

/**
 * 直播页视频安装器
 */
public class LiveDetailMediaInstaller extends ConditionalFragmentInstaller<LiveDetailInfo> {

    public LiveDetailMediaInstaller(@NonNull BaseVideoDetailViewModelProviderHostActivity<LiveDetailInfo, ?> host) {
        super(host);
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<LiveDetailInfo> createPrimaryFragment() {
        LiveDetailInfo detailInfo = getVideoInfo();
        return detailInfo.needPayToPlay() ? new UnpaidLiveMediaViewFragment() : new RecordUnavailableMediaViewFragment();
    }

    @Override
    public boolean isFloatAllowed() {
        LiveDetailInfo detail = getVideoInfo();
        // A live floats whenever no payment is needed. A record floats only when it is unpaid and
        // getRecord() is not 0, and any other action floats when unpaid.
        if ("live".equals(detail.getAction())) {
            return !detail.needPayToPlay();
        }
        boolean recordNotFloat = "record".equals(detail.getAction()) && detail.getRecord() == 0;
        return !detail.needPayToPlay() && !recordNotFloat;
    }

    @Override
    public boolean hasValidUrl(@NonNull LiveDetailInfo detailInfo) {
        if (detailInfo.getPlatform() == 2) {
            return !TextUtils.isEmpty(detailInfo.getChannel());
        } else {
            return !TextUtils.isEmpty(VideoSourceUtils.getPlayUrl(detailInfo));
        }
    }

    @Override
    public void startPlayback() {
        //准备，接管浮窗（如果需要）
        setModel(new LiveFloatVideoServicePlayModel());

        // The model is set before the base call, so base playback starts with the float play model
        // in place.
        super.startPlayback();
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<LiveDetailInfo> createFragment() {
        return getVideoInfo().getPlatform() == 2 ? new PolyvLiveCouldClassPlayerFragment() : new IjkLivingAccessoryMediaViewFragment();
    }

    @Override
    public boolean runOrDefer(Runnable action) {
        List<Questionnaire> questionnaire = getVideoInfo().getQuestionnaire();
        // A non-empty questionnaire shows the hint and returns true without running the action or
        // passing it on. A null or empty one defers to the base rule.
        if (questionnaire != null && !questionnaire.isEmpty()) {
            showFragment(NeedAnswerHintFragment.Companion.newInstance(getVideoInfo()));
            return true;
        }
        return super.runOrDefer(action);
    }
}
