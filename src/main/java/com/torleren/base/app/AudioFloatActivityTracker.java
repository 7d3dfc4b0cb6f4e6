/*
 * Posts sticky AudioFloatPointEvent messages on RxBus that tell whether the audio float window has
 * a host activity. It keeps two counters. startedCount covers every started activity; when it
 * falls to zero in onActivityStopped, growth and play records are saved on a background thread.
 * nonPlayerStartedCount covers only activities that are not instances of a class in
 * playerActivities. Starting a player page posts an event with null, and starting any other page
 * posts one carrying that page. When the last non-player page stops, null is posted again.
 */
package com.torleren.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.torleren.bean.event.AudioFloatPointEvent;
import com.torleren.module.GrowthRecordRepository;
import com.torleren.module.PlayRecordUtil;
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity;
import com.torleren.ui.course.video.CourseVideoDetailActivity;
import com.torleren.ui.videoPlayer.liveDetail.IjkLiveDetailActivity;
import com.torleren.ui.videoPlayer.verticalLive.VerticalLiveDetailActivity;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.RxBus;

import org.jetbrains.annotations.NotNull;

/**
 * 根据前台的Activity是否为播放页，发布音频浮窗事件
 */
public class AudioFloatActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The shared instance, whose counters span every activity in the process once it is
     * registered.
     */
    public static final AudioFloatActivityTracker INSTANCE = new AudioFloatActivityTracker();

    private int startedCount = 0;

    private static void saveOnBackground(Context context) {
        GrowthRecordRepository.INSTANCE.saveRecords(context);
        PlayRecordUtil.INSTANCE.saveRecords(context);
    }

    /**
     * 进入后台时缓存
     */
    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        // Balanced by the increment in onActivityStarted. For example, one visible page followed
        // by a press of home takes the count from 1 to 0, which means the app is in the
        // background.
        startedCount--;
        //后台了，准备记录历史
        if (startedCount == 0) {
            // The application context is taken here so the queued save does not keep the stopping
            // activity alive.
            Context applicationContext = activity.getApplicationContext();
            AppTaskExecutor.INSTANCE.postBackground(() -> saveOnBackground(applicationContext));
        }
        // Player pages never incremented nonPlayerStartedCount, so they return here before the
        // decrement.
        for (Class<? extends Activity> playerActivity : playerActivities) {
            if (playerActivity.isInstance(activity)) {
                return;
            }
        }

        nonPlayerStartedCount--;
        if (nonPlayerStartedCount == 0) {
            // A null activity is posted once no non-player page remains started.
            RxBus.getInstance().postSticky(new AudioFloatPointEvent(null));
        }
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        startedCount++;
        for (Class<? extends Activity> playerActivity : playerActivities) {
            if (playerActivity.isInstance(activity)) {
                // A player page posts null even when non-player pages are still started beneath
                // it. For example, opening a player over a list page leaves the count at 1, but
                // the latest event carries null.
                RxBus.getInstance().postSticky(new AudioFloatPointEvent(null));
                return;
            }
        }
        nonPlayerStartedCount++;
        //需要展示浮窗
        if (nonPlayerStartedCount > 0) {
            RxBus.getInstance().postSticky(new AudioFloatPointEvent(activity));
        }
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
    }

    /**
     * Counts started pages that are not player pages. It is declared apart from startedCount but
     * changes alongside it in both callbacks.
     */
    private int nonPlayerStartedCount = 0;

    /**
     * 自带播放器的页面，不显示音频浮窗
     */
    private final Class<? extends Activity>[] playerActivities = new Class[]{
            IjkVideoDetailActivity.class,// 视频播放页
            IjkLiveDetailActivity.class,// 直播页面
            VerticalLiveDetailActivity.class,// 竖屏直播页
            CourseVideoDetailActivity.class,
            CourseAudioPlayerActivity.class, // 专辑音频播放页
    };
}
