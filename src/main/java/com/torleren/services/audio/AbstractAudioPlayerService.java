/*
 * Runs background audio playback as a service. Each start command carries a playable detail, a
 * padding intent, a presenter class name and a start position. The service builds the presenter by
 * reflection, binds it through the subclass hook and refreshes the notification. The notifier
 * controller created in the constructor calls back into this service for the title, the content
 * intent, and play or pause, and these are forwarded to the current presenter. The presenter is
 * null until a start command succeeds, so every use of it is guarded.
 */
package com.torleren.services.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.AppConstants;
import com.torleren.bean.IdGetter;
import com.torleren.bean.MediaPlayable;
import com.torleren.component_media.R;
import com.torleren.services.BaseMediaPlayerService;
import com.torleren.services.ServiceActions;
import com.torleren.util.LogDispatcher;
import com.torleren.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 后台播放
 */
public abstract class AbstractAudioPlayerService<PlayableDetail extends IdGetter & MediaPlayable & Parcelable, Presenter extends AbstractAudioPlayerService.AudioPresenter> extends BaseMediaPlayerService implements AudioPlaybackListener, BaseAudioNotifier.PlayingController {

    private static final String TAG = "KW_AudioPlayerService";

    /**
     * 详情模型
     */
    public static final String EXTRA_DETAIL = "detail";
    /**
     * 填充intent，在{@link #buildContentIntent()}时写入请求Intent附加数据
     */
    public static final String EXTRA_PADDING_INTENT = "paddingIntent";
    /**
     * {@link #buildContentIntent()}时写入的播放时间
     */
    public static final String EXTRA_CURRENT_POSITION = "currentPosition";
    /**
     * 对应的模块
     */
    public static final String EXTRA_MODULE = "module";

    /**
     * Set by onStartCommand from the module extra; it is null before the first command or when
     * reflection fails.
     */
    @Nullable
    public Presenter presenter;
    /**
     * Created once in the constructor and kept for the service's lifetime; subclasses and
     * callbacks reach it through getController.
     */
    private final BaseAudioNotifier<PlayableDetail> controller;
    /**
     * Detail from the most recent accepted start command; the title and notifier callbacks read
     * it, so they assume a command has already been handled.
     */
    private PlayableDetail detail;
    /**
     * Intent taken from inside the start intent; buildContentIntent writes into this same object
     * and returns it, so extras from earlier builds are overwritten each time.
     */
    private Intent paddingIntent;

    public AbstractAudioPlayerService() {
        super(false);
        controller = new BaseAudioNotifier<>(this, this, this, new PlayerProgressAdapter(this));
    }

    /**
     * 创建presenter
     *
     * @param module 类名(包含package)
     * @return instance
     */
    private Presenter createPresenter(String module) {
        Presenter presenter;
        try {
            // Any failure is logged and becomes null: a null or unknown class name, a missing
            // public no-arg constructor, or a class that is not an AudioPresenter (the cast is
            // checked against the erased bound).
            Class<?> clazz = Class.forName(module);
            presenter = (Presenter) clazz.newInstance();
        } catch (Exception e) {
            LogDispatcher.error(TAG, "getModule: " + module, e);
            presenter = null;
        }
        return presenter;
    }

    @NotNull
    @Override
    public String getNotificationTitle() {
        return getString(R.string.notify_audioPlayer_completion_title);
    }


    @NotNull
    @Override
    public Intent buildContentIntent() {
        // Sets the loader used to unparcel the parcelable extras already inside the padding intent
        // before more extras are added.
        paddingIntent.setExtrasClassLoader(MediaPlayable.class.getClassLoader());

        if (presenter != null) {
            // Records the presenter's position at the moment the notification content is built, so
            // the receiver of the intent gets that position.
            paddingIntent.putExtra(EXTRA_CURRENT_POSITION, presenter.getCurrentPosition());
        }
        paddingIntent.putExtra("enterWithType", 2);
        // Activity launches from a non-activity context such as a service need a new task.
        paddingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return paddingIntent;
    }

    @Override
    public void onPause() {
        // Playback callbacks re-render the notification from the stored detail so that it follows
        // the player's play or pause state.
        getController().updateDetail(detail);
    }

    @Override
    public boolean isPlaying() {
        return presenter != null && presenter.isPlaying();
    }

    @Override
    public void onStart() {
        getController().updateDetail(detail);
    }

    @NotNull
    @Override
    public String getDetailTitle() {
        return detail.getTitle();
    }


    @Override
    public void onDestroy() {
        // Stop and release the presenter before the base teardown; a service that never received a
        // valid command has no presenter and skips this.
        if (presenter != null) {
            presenter.stop();
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onSeekComplete() {
        controller.updateDetail(detail);
        // The broadcast is limited to the app's own package.
        sendBroadcast(new Intent(ServiceActions.ACTION_SEEK_COMPLETE).setPackage(AppConstants.PACKAGE_NAME));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // With no intent there is nothing to play, so this start is stopped and a toast is shown.
        if (intent == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        PlayableDetail lessonDetail = intent.getParcelableExtra(EXTRA_DETAIL);

        // The subclass decides whether a repeat command concerns the same detail; true leaves the
        // current presenter and detail untouched. On the first command the old detail is null, so
        // that command always proceeds.
        if (detail != null && onSameDetail(detail, lessonDetail, intent)) {
            return START_NOT_STICKY;
        }

        // The detail is replaced before the presenter is created, so if creation fails below, the
        // stored detail is already the new one.
        detail = lessonDetail;

        // The previous presenter releases its player before a new one is built.
        if (presenter != null) {
            presenter.release();
        }

        paddingIntent = intent.getParcelableExtra(EXTRA_PADDING_INTENT);
        String module = intent.getStringExtra(EXTRA_MODULE);
        // Defaults to 0 when the extra is absent.
        int currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        presenter = createPresenter(module);
        if (presenter == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        // The order is: base intent handling, attaching this service as the listener, then the
        // subclass binding, and finally binding and refreshing the notifier.
        applyIntent(intent, detail);
        presenter.attach(this, this);

        bindPresenter(presenter, detail, currentPosition, intent);
        controller.bindDetail(detail);
        controller.updateDetail(detail);


        // Not recreated by the system after being killed; a new start command is needed.
        return START_NOT_STICKY;
    }

    @Override
    public void pause() {
        if (presenter != null) {
            // Pause from the notification maps to the presenter's stop.
            presenter.stop();
        }
    }

    @Override
    public void play() {
        if (presenter != null) {
            presenter.start();
        }
    }

    @NotNull
    @Override
    public BaseAudioNotifier<PlayableDetail> getController() {
        return controller;
    }

    public PlayableDetail getDetail() {
        return detail;
    }

    /**
     * 判断是否同一个课程
     *
     * @param oldDetail 当前课程
     * @param newDetail 新课程
     * @param intent    意图
     * @return 不需要做任何处理
     */
    public abstract boolean onSameDetail(PlayableDetail oldDetail, PlayableDetail newDetail, Intent intent);

    /**
     * Subclass hook called after attach; it gets the start position from the intent, or 0 when
     * that extra is absent.
     */
    public abstract void bindPresenter(Presenter presenter, PlayableDetail detail, int currentPosition, Intent intent);


    /**
     * 音频播放器
     */
    public interface AudioPresenter {
        /**
         * 关联播放服务
         *
         * @param context  environment
         * @param listener 监听服务
         */
        void attach(Context context, AudioPlaybackListener listener);

        /**
         * 载入状态缓存百分比
         *
         * @return 百分比
         */
        int getBufferPercentage();

        /**
         * 当前播放进度
         *
         * @return 播放进度
         */
        int getCurrentPosition();

        /**
         * 播放总长
         *
         * @return 播放总长
         */
        int getDuration();

        /**
         * get
         *
         * @return speed ratio
         */
        float getSpeed();

        /**
         * 正在播放
         *
         * @return 正在播放
         */
        boolean isPlaying();

        /**
         * 能否开始播放
         *
         * @return canStart
         */
        boolean canStart();

        /**
         * 释放播放资源
         */
        void release();

        /**
         * 移动到指定进度
         *
         * @param position seek
         */
        void seekTo(int position);

        /**
         * set
         *
         * @param speed size
         * @return 是否设置成功
         */
        boolean setSpeed(float speed);

        /**
         * 开始播放
         */
        void start();

        /**
         * 停止播放
         */
        void stop();
    }
}
