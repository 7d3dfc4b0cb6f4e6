/*
 * Adds a floating overlay window to the audio services, shown whenever a presenter is bound and
 * toggled by foreground events from RxBus. onCreate builds the window controller and the event
 * subscription only when overlay permission is granted on Android M and later. Otherwise both stay
 * null, and every later use checks for that. Clicking the window sends a package-scoped broadcast.
 */
package com.torleren.services.audio;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.CallSuper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.AppConstants;
import com.torleren.bean.IdGetter;
import com.torleren.bean.MediaPlayable;
import com.torleren.bean.event.AudioFloatPointEvent;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.services.ServiceActions;
import com.torleren.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 音频悬浮服务
 */
abstract class FloatAudioService<PlayableDetail extends IdGetter & MediaPlayable & Parcelable, Presenter extends AbstractAudioPlayerService.AudioPresenter> extends BaseAidlAudioPlayerService<PlayableDetail, Presenter> {

    // 是否开启音频悬浮窗
    private static final boolean floatEnabled = true;

    private DiscFloatController<Presenter> floatController;
    private Disposable eventSubscription;

    public FloatAudioService() {}

    @Override
    public void onCreate() {
        super.onCreate();
        if (!floatEnabled) return;

        // 需要权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // Without permission the service still runs, only without a float window.
            return;
        }

        floatController = new DiscFloatController<>(this);
        floatController.setContentClickListener(view -> onFloatViewClick(view));

        // The sticky subscription delivers the latest event at once. The window is visible only
        // when the app is in foreground and the presenter is playing or can start; for example,
        // foreground with a paused but startable presenter shows it.
        eventSubscription = RxBus.getInstance().observeSticky(AudioFloatPointEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // 根据事件及播放状态切换悬浮窗显示
                    floatController.setVisible(event.inForeground && presenter != null && (presenter.isPlaying() || presenter.canStart()));
                }, RxJavaUtil.defaultErrorConsumer());
    }

    private void onFloatViewClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // 悬浮窗点击后发送广播
        sendBroadcast(new Intent(ServiceActions.ACTION_FLOAT_WINDOW_CLICK).setPackage(AppConstants.PACKAGE_NAME));
    }

    /**
     * Marked CallSuper so subclasses keep the window shown on each bind. It does not touch the
     * presenter.
     */
    @Override
    @CallSuper
    public void bindPresenter(Presenter presenter, PlayableDetail playable, int currentPosition, Intent intent) {
        if (floatController != null) {
            floatController.show();
        }
    }

    @Override
    public void onDestroy() {
        if (eventSubscription != null) {
            // Disposed before dismissal so no later event reaches a dismissed controller.
            eventSubscription.dispose();
        }
        if (floatController != null) {
            floatController.dismiss();
            floatController = null;
        }
        super.onDestroy();
    }
}
