/*
 * Switches the player between the normal in-page view and three service-backed modes: audio, DLNA
 * casting and a floating window. switchMode routes each change through runOrDefer, so subclass
 * gates apply, and records the mode in enterType. onNewIntent writes that value into the launch
 * intent, so the showDefaultFragment after the restart rebuilds the same mode. On a launch with no
 * stored mode, a media service still playing this video is resumed rather than restarted. Floating
 * mode finishes the activity and leaves the float service intent in pendingIntent for release to
 * start.
 */
package com.torleren.ui.videoPlayer.installer;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.services.BaseMediaPlayerNotificationService;
import com.torleren.services.MediaPlayerManager;
import com.torleren.services.audio.AudioPlayerService;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogDispatcher;

public abstract class FloatVideoInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends MediaViewInstaller<VideoInfo> implements PlayerModeHandler {
    private static final String logTag = "KW_FloatVideoViewInst";

    /**
     * Last mode passed to switchMode, or TYPE_DLNA after a resume. It decides whether a DLNA retry
     * refreshes the running service or starts a new one.
     */
    private int enterType = TYPE_NONE;

    /**
     * Supplies fragments, intents and service classes for each mode. showDefaultFragment throws
     * when it is unset and a non-default mode is requested.
     */
    private VideoPlayerInstaller<VideoInfo> model;

    /**
     * Set only by startFloatVideo; release starts it once the page is being torn down.
     */
    private Intent pendingIntent;

    public FloatVideoInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> provider) {
        super(provider);
    }

    private void enterFloatMode(BaseVideoDetailInfo detailInfo) {
        startFloatVideo(model, (VideoInfo) detailInfo);
    }

    private void enterAudioMode(BaseVideoDetailInfo detailInfo) {
        startAudioPlay(model, (VideoInfo) detailInfo);
    }

    private void enterDlnaMode(BaseVideoDetailInfo detailInfo) {
        startDlnaPlay(model, (VideoInfo) detailInfo);
    }

    private void enterDlnaModeRetry(BaseVideoDetailInfo detailInfo) {
        startDlnaPlay(model, (VideoInfo) detailInfo);
    }

    private void stopAudioService() {
        provider.getContext().stopService(new Intent(provider.getContext(), AudioPlayerService.class));
    }

    /**
     * Used while DLNA is already active. It rebuilds the intent with the refresh flag set and
     * sends it to the service without touching the shown fragment. A null intent is logged and
     * ignored.
     */
    private void refreshDlnaPlay(VideoPlayerInstaller<VideoInfo> model, VideoInfo videoInfo) {
        Intent intent = model.buildDlnaIntent(provider, videoInfo, fragment, true);
        if (intent == null) {
            LogDispatcher.error(logTag, "refreshDlnaPlay: 刷新Dlna播放服务，但未提供音频播放intent: " + videoInfo, new IllegalArgumentException());
            return;
        }

        provider.startService(intent);
    }

    /**
     * The service already plays this video, so nothing is started. MediaPlayerManager is pointed
     * back at the float service class, the provider is attached as host, and the float fragment is
     * shown.
     */
    private void resumeDlnaPlay(VideoPlayerInstaller<VideoInfo> model, VideoInfo videoInfo) {
        AbsMediaViewFragment<VideoInfo> audioFragment = model.getFloatFragment();
        if (audioFragment == null) {
            LogDispatcher.error(logTag, "resumeDlnaPlay: 恢复Dlna播放服务，但未提供音频播放fragment: " + videoInfo, new IllegalArgumentException());
            return;
        }

        MediaPlayerManager.setServiceClass(provider.getContext(), model.getFloatServiceClass(videoInfo));
        model.attachHost(provider);
        showFragment(audioFragment);
    }

    /**
     * Clears the service class and the stored enter type, so later launches do not re-enter a
     * service mode. It then calls MediaViewInstaller's showDefaultFragment directly, so this
     * class's mode detection does not run again.
     */
    private void resetToDefault() {
        MediaPlayerManager.setServiceClass(provider.getContext(), null);
        provider.getIntent().removeExtra(EXTRA_ENTER_TYPE);
        super.showDefaultFragment();
    }

    /**
     * Needs both the audio fragment and the intent. If either is null, the error is logged and the
     * current view stays. The service class is registered before the service starts, and the
     * fragment is shown last.
     */
    private void startAudioPlay(@NonNull VideoPlayerInstaller<VideoInfo> model, VideoInfo videoInfo) {
        AbsMediaViewFragment<VideoInfo> audioFragment = model.getAudioFragment();
        Intent intent = model.buildAudioIntent(provider.getContext(), videoInfo, fragment);
        if (audioFragment == null || intent == null) {
            LogDispatcher.error(logTag, "enterAudioPlay: 进入音频播放服务，但未提供音频播放fragment或intent: " + videoInfo, new IllegalArgumentException());
            return;
        }

        MediaPlayerManager.setServiceClass(provider.getContext(), model.getAudioServiceClass(videoInfo));
        provider.startService(intent);
        showFragment(audioFragment);
    }

    /**
     * Same steps as startAudioPlay, using the float fragment, the float service class and a
     * non-refresh DLNA intent.
     */
    private void startDlnaPlay(@NonNull VideoPlayerInstaller<VideoInfo> model, VideoInfo videoInfo) {
        AbsMediaViewFragment<VideoInfo> floatFragment = model.getFloatFragment();
        Intent intent = model.buildDlnaIntent(provider, videoInfo, fragment, false);
        if (floatFragment == null || intent == null) {
            LogDispatcher.error(logTag, "enterDlnaPlay: 进入Dlna播放服务，但未提供音频播放fragment或intent: " + videoInfo, new IllegalArgumentException());
            return;
        }

        MediaPlayerManager.setServiceClass(provider.getContext(), model.getFloatServiceClass(videoInfo));
        provider.startService(intent);
        showFragment(floatFragment);
    }

    private void startFloatVideo(@NonNull VideoPlayerInstaller<VideoInfo> model, VideoInfo videoInfo) {
        // Below API 23 no check is made. Without permission, a headless checker fragment asks for
        // it and floating mode is not entered, so the user must switch again afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(provider.getContext())) {
            FragmentTransaction transaction = provider.getSupportFragmentManager().beginTransaction();
            FloatVideoCheckerFragment checkerFragment = new FloatVideoCheckerFragment();
            FragmentTransaction addTransaction = transaction.add(checkerFragment, "FloatVideoChecker");
            VdsAgent.onFragmentTransactionAdd(transaction, checkerFragment, "FloatVideoChecker", addTransaction);
            addTransaction.commitAllowingStateLoss();
        } else {
            // The float intent is built from the current playback fragment, so nothing happens
            // without one.
            if (fragment == null) return;

            // 浮窗服务在页面销毁后再启动
            pendingIntent = model.buildFloatIntent(provider.getContext(), videoInfo, fragment);
            provider.finish();
        }
    }

    public void setModel(@NonNull VideoPlayerInstaller<VideoInfo> model) {
        this.model = model;
    }

    @Override
    public void release() {
        // Posted to the main thread; it runs whether or not a float service is about to start.
        AppTaskExecutor.INSTANCE.postToMainThread(this::stopAudioService);

        if (pendingIntent != null) {
            LogDispatcher.info(logTag, "onDestroy: startService " + pendingIntent);
            provider.startService(pendingIntent);
        }
    }

    @Override
    public void switchMode(int mode) {
        // Captured once, so each deferred lambda uses the video current when the switch was asked
        // for.
        final VideoInfo videoInfo = getVideoInfo();
        switch (mode) {
            case TYPE_AUDIO:
                runOrDefer(() -> enterAudioMode(videoInfo));
                break;
            case TYPE_DLNA:
                runOrDefer(() -> enterDlnaMode(videoInfo));
                break;
            case TYPE_FLOAT:
                runOrDefer(() -> enterFloatMode(videoInfo));
                break;
            case TYPE_NONE:
                runOrDefer(this::resetToDefault);
                break;
            case TYPE_DLNA_RETRY: {
                // An active DLNA session is refreshed in place, bypassing runOrDefer. Otherwise a
                // retry starts DLNA just like TYPE_DLNA.
                if (enterType == TYPE_DLNA || enterType == TYPE_DLNA_RETRY) {
                    refreshDlnaPlay(model, videoInfo);
                } else {
                    runOrDefer(() -> enterDlnaModeRetry(videoInfo));
                }
                break;
            }
        }
        // Recorded even when runOrDefer held the action back, and for values with no case, such as
        // TYPE_RESUME.
        enterType = mode;
    }


    @Override
    public void onNewIntent() {
        // VideoInstallerBase.onNewIntent then removes the fragment and restarts playback, which
        // reaches showDefaultFragment and reads this extra.
        provider.getIntent().putExtra(EXTRA_ENTER_TYPE, enterType);
        super.onNewIntent();
    }

    /**
     * An explicit EXTRA_ENTER_TYPE wins; otherwise a matching running play task gives TYPE_RESUME.
     * Example: an extra of 2 leads to startAudioPlay, while no extra and no matching task lead to
     * resetToDefault.
     */
    @Override
    public void showDefaultFragment() {
        VideoInfo videoInfo = getVideoInfo();
        Class<? extends BaseMediaPlayerNotificationService> floatServiceClass = model == null ? null : model.getFloatServiceClass(videoInfo);

        Intent intent = provider.getIntent();
        int enterType = TYPE_NONE;
        if (intent.hasExtra(EXTRA_ENTER_TYPE)) {
            enterType = intent.getIntExtra(EXTRA_ENTER_TYPE, TYPE_NONE);
        } else {
            // 媒体服务仍在播放当前视频时恢复该播放
            MediaPlayerManager.IdGetterTask task = MediaPlayerManager.getCurrentPlayTask();
            if (task != null && floatServiceClass != null && task.matches(videoInfo, floatServiceClass)) {
                enterType = TYPE_RESUME;
                // Stored so a later call on the same intent resumes again without probing the
                // task.
                intent.putExtra(EXTRA_ENTER_TYPE, enterType);
            }
        }
        // After a resume the session counts as DLNA, so a later DLNA retry refreshes the running
        // service.
        if (enterType == TYPE_RESUME) this.enterType = TYPE_DLNA;
        if (enterType == TYPE_NONE) {
            resetToDefault();
            return;
        }

        if (model == null) {
            throw new IllegalStateException("音频播放，但未安装Model");
        }

        switch (enterType) {
            case TYPE_FLOAT:
                // Floating mode finishes the activity, so an intent asking to launch into it is
                // rejected.
                throw new IllegalArgumentException("浮窗视频不允许作为启动activity时的播放器选择");
            case TYPE_AUDIO:
                startAudioPlay(model, videoInfo);
                break;
            case TYPE_DLNA:
            case TYPE_DLNA_RETRY:
                startDlnaPlay(model, videoInfo);
                break;
            case TYPE_RESUME:
                resumeDlnaPlay(model, videoInfo);
                break;
            default:
                throw new IllegalArgumentException("不允许的媒体播放器初始化类型：" + enterType);
        }

    }
}
