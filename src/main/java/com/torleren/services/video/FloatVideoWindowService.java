/*
 * Runs a foreground service that plays a video in a floating system overlay window. createIntent
 * packs the model and content-layout class names, the video detail, the position, the speed and an
 * intent for returning to the full player. onStartCommand tears down any current window, builds
 * the model and layout by reflection, records history, creates the window, binds the video and
 * starts the foreground notification. The contentLayout field is shared by the binder stub, the
 * playback callbacks and history saving. It is null before the first successful start and after
 * releaseWindow. Layout events arrive as onStart, onStop and onEvent, which reapply the speed or
 * save history.
 */
package com.torleren.services.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.AppConstants;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.module.IdUtilKt;
import com.torleren.services.BaseMediaPlayerService;
import com.torleren.services.MediaPlayerServiceType;
import com.torleren.services.ServiceActions;
import com.torleren.services.audio.MediaPlayerInterface;
import com.torleren.util.DimenUtil;
import com.torleren.util.LogDispatcher;
import com.torleren.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

@MediaPlayerServiceType(1794)
public class FloatVideoWindowService<VideoDetail extends BaseVideoDetailInfo & Parcelable, VideoPlayInfo>
        extends BaseMediaPlayerService {

    private final static String TAG = ("KW_FloatVideoWindowSer");
    private static final String EXTRA_MODEL = "model";
    private static final String EXTRA_PADDING_INTENT = "paddingIntent";
    private static final String EXTRA_CURRENT_POSITION = "currentPosition";
    private static final String EXTRA_PLAY_SPEED = "playSpeed";
    private static final String EXTRA_LAYOUT_ID = "layoutId";
    private static final String EXTRA_DETAIL = "detail";

    /**
     * Replaced on every start command. buildContentIntent edits and returns this same object.
     */
    private Intent paddingIntent;

    /**
     * Instances are created with Class.forName(...).newInstance(), so subclasses need a public
     * no-argument constructor. covertToPlayInfo is called from bindVideo on an IO thread, so it
     * may block.
     */
    @Keep
    public static abstract class AbstractFloatVideoModel<VideoDetail extends BaseVideoDetailInfo, VideoPlayInfo> {
        /**
         * 返回视频显示宽度相对于屏幕短边的比例，以十分之一为单位（显示宽度=短边*该值/10）
         */
        public abstract int getWidthPercent();

        /**
         * 返回内容的宽高比
         */
        public abstract float getVideoRatio(@NonNull VideoDetail videoDetail);

        @NonNull
        public abstract VideoPlayInfo covertToPlayInfo(Context context, @NonNull VideoDetail videoDetail);
    }

    /**
     * Only the class names of the layout and the model travel in the intent, and onStartCommand
     * resolves them by reflection. The layout class needs a public constructor taking a Context.
     */
    public static <VideoInfo extends BaseVideoDetailInfo & Parcelable, VideoPlayInfo> Intent createIntent(
            Context context,
            VideoInfo videoInfo,
            int currentPosition,
            @FloatRange(from = 0, fromInclusive = false) float playSpeed,
            Class<? extends BaseFloatVideoContentLayout<VideoInfo, VideoPlayInfo, ?>> layoutId,
            Class<? extends AbstractFloatVideoModel<VideoInfo, VideoPlayInfo>> modelId,
            Intent paddingIntent) {
        Intent intent = new Intent(context, FloatVideoWindowService.class);
        intent.putExtra(EXTRA_PADDING_INTENT, paddingIntent);
        intent.putExtra(EXTRA_MODEL, modelId.getName());
        intent.putExtra(EXTRA_LAYOUT_ID, layoutId.getName());
        intent.putExtra(EXTRA_DETAIL, (Parcelable) videoInfo);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        // 做保护
        intent.putExtra(EXTRA_PLAY_SPEED, MathUtils.clamp(playSpeed, 0, Float.MAX_VALUE));
        return intent;
    }

    public BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> contentLayout;

    private final FloatWindowNotifier<VideoDetail> floatPresenter =
            new FloatWindowNotifier<>(this, this, this, new FloatWindowNotifierDelegate(this));

    @NotNull
    @Override
    public String getNotificationTitle() {
        return getString(R.string.notify_floatWindow_completion_title);
    }

    @NotNull
    @Override
    public Intent buildContentIntent() {
        // Lets the Parcelable detail extra be unparcelled with the class loader of the video
        // detail types. The position, detail and speed are refreshed on each call so the target
        // resumes where floating playback stands.
        paddingIntent.setExtrasClassLoader(BaseVideoDetailInfo.class.getClassLoader());
        paddingIntent.putExtra(EXTRA_CURRENT_POSITION, contentLayout.getCurrentPosition());
        paddingIntent.putExtra(EXTRA_DETAIL, (Parcelable) videoDetail);
        paddingIntent.putExtra(EXTRA_PLAY_SPEED, playSpeed);
        paddingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return paddingIntent;
    }

    @NotNull
    @Override
    public FloatWindowNotifier<VideoDetail> getController() {
        return floatPresenter;
    }

    private float playSpeed = 1.0f;

    public FloatVideoWindowService() {
        super(true);
    }

    private WindowManager windowManager;
    private FloatVideoWindowFrameLayout frameLayout;

    private VideoDetail videoDetail;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // A new start request replaces the current window: the old one is removed and its player
        // released before the new intent is read.
        if (frameLayout != null) {
            windowManager.removeView(frameLayout);
            contentLayout.releasePlayer();
            contentLayout = null;
            frameLayout = null;
        }

        // Stops only this start request and shows a toast; the service does not ask to be
        // restarted.
        if (intent == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        Intent paddingIntent = intent.getParcelableExtra(EXTRA_PADDING_INTENT);
        this.paddingIntent = paddingIntent;
        String model = intent.getStringExtra(EXTRA_MODEL);

        int currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        // Falls back to normal speed when the extra is missing.
        playSpeed = intent.getFloatExtra(EXTRA_PLAY_SPEED, 1.0f);
        String layoutId = intent.getStringExtra(EXTRA_LAYOUT_ID);

        videoDetail = intent.getParcelableExtra(EXTRA_DETAIL);

        // Null whenever the class name is missing or can't be instantiated; the same
        // toast-and-stop path follows.
        AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> floatVideoModel = createModel(model);

        if (floatVideoModel == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> contentLayout = createContentLayout(layoutId);

        if (contentLayout == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        //记录播放历史记录
        IdUtilKt.addPlayHistory(this, videoDetail);
        applyIntent(intent, videoDetail);

        // 显示界面
        showLayout(videoDetail, currentPosition, contentLayout, floatVideoModel);

        //播放提示与前台服务
        getController().startForegroundWithCover(videoDetail);

        return START_NOT_STICKY;
    }

    private void showLayout(VideoDetail videoDetail, int currentPosition,
                            BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> contentLayout,
                            AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> floatVideoModel) {
        // showWindow must run first because it assigns this.contentLayout and frameLayout, which
        // the next two lines use.
        showWindow(contentLayout, floatVideoModel, videoDetail);
        this.contentLayout.bindVideo(videoDetail, currentPosition, floatVideoModel);
        frameLayout.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        VdsAgent.lambdaOnClick(v);
        sendBroadcast(new Intent(ServiceActions.ACTION_CLOSE).setPackage(AppConstants.PACKAGE_NAME));
    }

    /**
     * 展示悬浮窗口
     */
    @SuppressWarnings("WrongConstant")
    private void showWindow(BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> contentLayout,
                            AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> floatVideoModel,
                            VideoDetail videoDetail) {
        Point windowSize = new Point();
        int sdkInt = Build.VERSION.SDK_INT;
        // getRealSize returns the full display, system bars included; the else branch uses getSize
        // instead.
        if (sdkInt > 17) {
            windowManager.getDefaultDisplay().getRealSize(windowSize);
        } else {
            windowManager.getDefaultDisplay().getSize(windowSize);
        }
        // Integer math on the shorter side. For a 1080x2340 display with widthPercent 4: 1080*4/10
        // = 432 px.
        int windowWidth = Math.min(windowSize.x, windowSize.y) * floatVideoModel.getWidthPercent() / 10;

        this.contentLayout = contentLayout;
        this.contentLayout.setListener(FloatVideoWindowService.this);
        this.contentLayout.setBackground(getResources().getDrawable(R.drawable.bg_video_float));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY from Android O upward, TYPE_SYSTEM_ALERT below it.
        layoutParams.type = sdkInt >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = 1;
        //无聚焦且触摸事件可穿透
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // With top-start gravity, the window starts at x = display width and at half the display
        // height; dragging moves it from there.
        layoutParams.x = windowSize.x;
        layoutParams.y = windowSize.y / 2;
        layoutParams.width = windowWidth;
        // Rounded to the nearest pixel: 432 / (16/9) = 243.0, plus 0.5, truncates to 243.
        layoutParams.height = (int) (windowWidth / floatVideoModel.getVideoRatio(videoDetail) + 0.5f);
        layoutParams.setTitle(videoDetail.getTitle());

        frameLayout = new FloatVideoWindowFrameLayout(this, windowManager, layoutParams);
        frameLayout.addView(this.contentLayout);

        // The padding shrinks the space inside, so width and height grow by 2*space to keep the
        // content at its computed size. At 3x density: 48 px, and 432 + 96 = 528.
        int space = DimenUtil.dp2px(16.0F);
        frameLayout.setPadding(space, space, space, space);

        layoutParams.width += 2 * space;
        layoutParams.height += 2 * space;

        // Added last, once the padding and final size are set.
        windowManager.addView(frameLayout, layoutParams);
    }

    @Nullable
    private AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> createModel(String clazz) {
        try {
            @SuppressWarnings({"unchecked", "ConstantConditions"})
            AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> floatVideoModel =
                    (AbstractFloatVideoModel<VideoDetail, VideoPlayInfo>) Class.forName(clazz).newInstance();
            return floatVideoModel;
        } catch (Exception e) {
            LogDispatcher.error(TAG, "getModel: " + clazz, e);
        }
        return null;
    }

    @Nullable
    private BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> createContentLayout(String clazz) {
        try {
            @SuppressWarnings({"unchecked", "ConstantConditions"})
            BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> layout =
                    (BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?>)
                            Class.forName(clazz).getConstructor(Context.class).newInstance(this);
            return layout;
        } catch (Exception e) {
            LogDispatcher.error(TAG, "startWindow: ", e);
        }
        return null;
    }

    /**
     * 释放Window
     */
    private void releaseWindow() {
        // The null check means a second call only repeats stopForeground.
        if (frameLayout != null) {
            //移除悬浮窗口
            windowManager.removeView(frameLayout);
            //释放播放器
            contentLayout.releasePlayer();
            contentLayout = null;
            frameLayout = null;
        }
        stopForeground(true);
    }

    //==============================MediaPlayerService=====================================//

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each method forwards to the current contentLayout, which every start command replaces.
        return new MediaPlayerInterface.Stub() {
            @Override
            public void pause() {
                contentLayout.pausePlayback();
            }

            @Override
            public int getCurrentPosition() {
                return contentLayout.getCurrentPosition();
            }

            @Override
            public boolean isPlaying() {
                return contentLayout.isPlaying();
            }

            @Override
            public boolean isBuffering() {
                return contentLayout.isPrepared();
            }

            @Override
            public int getDuration() {
                return contentLayout.getDuration();
            }

            @Override
            public void start() {
                contentLayout.play();
            }

            @Override
            public int getAudioSessionId() {
                return 0;
            }

            @Override
            public int getBufferPercentage() {
                return contentLayout.getBufferPercentage();
            }

            @Override
            public float getSpeed() {
                return contentLayout.getSpeed();
            }

            @Override
            public boolean setSpeed(float speed) {
                // Stored before the player answers, so onStart reapplies this speed later even if
                // the player rejects it now.
                playSpeed = speed;
                return contentLayout.setPlaybackSpeed(speed);
            }

            @Override
            public void seekTo(int position) {
                contentLayout.seekTo(position);
            }
        };
    }

    @Override
    public void pause() {
        contentLayout.pausePlayback();
        // With the Ijk layout, getCurrentPosition returns 0 at the end or when the duration is
        // unknown, so history then records 0.
        IdUtilKt.savePlayHistory(videoDetail, contentLayout.getCurrentPosition(), contentLayout.getDuration());
    }

    @Override
    public void play() {
        contentLayout.play();
        //记录播放历史记录
        IdUtilKt.updatePlayHistory(videoDetail, contentLayout.getCurrentPosition());
    }

    @Override
    public void onStart() {
        // Called through notifyStateChanged when video rendering starts, and reapplies the speed
        // from the intent or from setSpeed to the new player.
        contentLayout.setPlaybackSpeed(playSpeed);
    }

    @Override
    public void onEvent(@NotNull String message) {
        // Reached through notifyError when loading the play info or the player fails; history is
        // saved at the current position.
        super.onEvent(message);
        //记录播放历史记录
        IdUtilKt.savePlayHistory(videoDetail, contentLayout.getCurrentPosition(), contentLayout.getDuration());
    }

    @Override
    public void onStop() {
        // Reached through notifyStateSaved when playback completes.
        super.onStop();
        //记录播放历史记录
        IdUtilKt.savePlayHistory(videoDetail, contentLayout.getCurrentPosition(), contentLayout.getDuration());
    }

    @NotNull
    @Override
    public String getDetailTitle() {
        return videoDetail.getTitle();
    }
}
