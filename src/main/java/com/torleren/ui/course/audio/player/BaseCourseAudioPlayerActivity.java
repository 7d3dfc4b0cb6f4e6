/*
 * Drives a course audio player screen that plays through a service it both starts and binds. On
 * create it loads the course and lesson index from the launching intent, starts and binds the
 * service, and wires the play, next, previous and seek bar controls. Once bound, a progress task
 * that reposts itself polls the remote player to refresh the seek bar, the play state and the
 * current lesson, and it pauses while the user drags the seek bar. Seek requests are debounced,
 * and they are retried on a delay until the player is bound. The screen finishes itself as soon as
 * it stops.
 */
package com.torleren.ui.course.audio.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.torleren.base.activity.BaseActivity;
import com.torleren.bean.course.Course;
import com.torleren.component_course.R;
import com.torleren.component_course.databinding.ActivityCourseAudioPlayerBinding;
import com.torleren.services.ServiceActions;
import com.torleren.services.ServiceUtil;
import com.torleren.services.audio.BaseCourseAudioPlayerService;
import com.torleren.services.audio.CourseAudioPlayerService;
import com.torleren.services.audio.UrlCoursePlayer;
import com.torleren.services.audio.MediaPlayerInterface;
import com.torleren.services.dlna.DlnaMediaService;
import com.torleren.util.LessonNavigator;
import com.torleren.util.ToastUtil;
import com.torleren.util.SeekBarListener;
import com.torleren.util.CourseUtils;
import com.torleren.util.kotlin.ViewBindingKt;

abstract class BaseCourseAudioPlayerActivity extends BaseActivity {
    public static final String DETAIL_EXTRA = "detail";
    public static final String LESSON_POSITION_EXTRA = "lessonPosition";
    /**
     * 继续上一个
     */
    public static final String CURRENT_POSITION_EXTRA = "currentPosition";

    public ActivityCourseAudioPlayerBinding binding;
    /**
     * The course stays final and loadCourseFromIntent fills it in place, so the controller built
     * in onCreate and the navigation checks all read the same instance.
     */
    public final Course course = new Course();

    public CourseAudioPlayerController controller;
    /**
     * Seeded from the intent, then replaced whenever refreshPlaybackState sees the player report a
     * different value.
     */
    public int lessonIndex = 0;
    /**
     * Each run refreshes from the player and then posts itself again. It stops rescheduling while
     * the seek bar is being dragged, and onStopTrackingTouch restarts it.
     */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            long refreshInterval = refreshPlaybackState();
            if (!seekBarListener.isTracking()) {// 不在拖动进度条的状态下自动刷新进度条
                postDelayed(progressTask, ~refreshInterval & 0x1ffL);
            }
        }
    };
    private MediaPlayerInterface player;
    /**
     * The latest delayed seek, kept so that a newer request can cancel it before it runs.
     */
    @Nullable
    private Runnable pendingSeekTask;
    /**
     * Binding starts the polling loop. Losing the connection sets player to null, so every call
     * site skips its remote calls, and stops the loop.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            player = MediaPlayerInterface.Stub.asInterface(service);
            post(progressTask);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            player = null;
            removeCallbacks(progressTask);
        }
    };
    private final SeekBarListener seekBarListener = new SeekBarListener(new SeekBarListener.Callback2() {
        @Override
        public void onStartTrackingTouch() {
            removeCallbacks(progressTask);
        }

        @Override
        public void onProgressChanged(int progress) {
            binding.tvDuration.setVisibility(View.VISIBLE);
            controller.updateProgressText();
            // Each change reschedules the seek, so a drag only seeks once it has rested for 200
            // ms.
            scheduleSeek(progress);
        }

        @Override
        public void onStopTrackingTouch() {
            binding.tvDuration.setVisibility(View.GONE);
            // The task is removed before it is posted, so at most one copy is ever queued.
            removeCallbacks(progressTask);
            post(progressTask);
        }
    }).setEnabled(true);
    /**
     * 用于检查播放进度是否追上seek的进度
     */
    private int seekPosition = 0;

    /**
     * Start or bind to the {@link CourseAudioPlayerService}.
     */
    private void startAudioService() {
        int currentPosition = lessonIndex;
        sendBroadcast(new Intent(ServiceActions.ACTION_AUDIO_PLAYER_STARTING).setPackage(getPackageName()));

        // Works on a copy of the launching intent, so removing the resume position does not change
        // getIntent(). The position read here defaults to 0 and is passed to
        // createCoursePlayIntent as its own argument.
        final Intent intent = new Intent(getIntent());
        final int position = intent.getIntExtra(CURRENT_POSITION_EXTRA, 0);
        intent.removeExtra(CURRENT_POSITION_EXTRA);
        final Intent serviceIntent = CourseAudioPlayerService.createCoursePlayIntent(this, course, currentPosition, position, 1.f, UrlCoursePlayer.class, intent);

        // The same intent starts the service in the foreground and then binds it, so the service
        // keeps running as a started service after the activity unbinds.
        startForegroundService(serviceIntent);

        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 从Intent中解析加载课程详情
     */
    private void loadCourseFromIntent() {
        // Copies the parcelled course into the existing object instead of replacing it. The lesson
        // index defaults to 0 when the extra is absent.
        CourseUtils.copy(course, getIntent().getParcelableExtra(DETAIL_EXTRA));
        lessonIndex = getIntent().getIntExtra(LESSON_POSITION_EXTRA, 0);
        course.checkLessonCover();
    }

    private void onNextClick(View v) {
        final int lastChanged = lessonIndex;
        // The navigator searches from the current index. A result of -1 shows a toast and sends no
        // broadcast; any other result broadcasts a request to the service.
        if (LessonNavigator.findNextPlayable(course, lastChanged, false) == -1) {
            ToastUtil.show(this, R.string.course_videoViewNeedBuy_inAudio);
        } else {
            sendBroadcast(BaseCourseAudioPlayerService.createNextIntent());
        }
    }

    private void onPreviousClick(View v) {
        final int lastChanged = lessonIndex;
        // Same check as for next, searching backwards.
        if (LessonNavigator.findPreviousPlayable(course, lastChanged, false) == -1) {
            ToastUtil.show(this, R.string.course_videoViewNeedBuy_inAudio);
        } else {
            sendBroadcast(BaseCourseAudioPlayerService.createPreviousIntent());
        }
    }

    private void onPlayPauseClick(View v) {
        if (player == null) {
            // 直接不处理
            return;
        }
        try {
            // Toggles based on the remote player's state. A RemoteException is only logged, so the
            // playback state stays as it was.
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send the request to the audio service to seek to the position.
     *
     * @param position where to play
     */
    private void seekTo(int position) {
        // While unbound, scheduleSeek calls back into this method, so the seek is retried every
        // 200 ms until a player is bound.
        if (player != null) {
            seekPlayerTo(position);
        } else {
            scheduleSeek(position);
        }
    }

    private void scheduleSeek(final int position) {
        if (pendingSeekTask != null) {
            removeCallbacks(pendingSeekTask);
        }
        // The new task is stored in pendingSeekTask so the next call can cancel it. For example,
        // three drags 50 ms apart leave only the last position, which is sought 200 ms after it.
        postDelayed(pendingSeekTask = () -> {
            seekTo(position);
        }, 200L);
    }

    /**
     * Seeks the bound player and remembers the requested position.
     */
    private void seekPlayerTo(int position) {
        try {
            player.seekTo(position);
            // Recorded only after the remote call succeeds. refreshPlaybackState uses it to hold
            // the bar until playback reaches this position.
            seekPosition = position;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the seek bar, the play state and the current lesson from the player.
     *
     * @return the progress
     */
    private int refreshPlaybackState() {
        if (player == null) {
            return 0;
        }
        SeekBar seekBar = binding.mediaProgress;
        try {
            final int currentPosition = player.getCurrentPosition();
            // While a seek is pending and playback is still behind it, nothing is updated. For
            // example, after a seek to 30000, a reported 29000 returns 0 and leaves the bar alone,
            // while 30000 or more clears seekPosition and refreshes.
            if (seekPosition > 0 && currentPosition < seekPosition) {
                return 0;
            }
            // 要求progress至少递进一次
            seekPosition = 0;
            final int duration = player.getDuration();
            seekBar.setProgress(player.getCurrentPosition());
            // Scales the buffer percentage to the duration; for example, 40% of 200000 gives a
            // secondary progress of 80000.
            seekBar.setSecondaryProgress(player.getBufferPercentage() * duration / 100);
            seekBar.setMax(duration);

            controller.updateProgressText();


            binding.ivPlay.setChecked(player.isPlaying());

            final int currentLesson = player.getAudioSessionId();
            // On a change, the buttons are updated before lessonIndex is replaced.
            if (currentLesson != lessonIndex) {
                updateNavigationButtons(lessonIndex, currentLesson);
                lessonIndex = currentLesson;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns the bar's progress even when a RemoteException cut the refresh short, so it may
        // still be the previous value.
        return binding.mediaProgress.getProgress();
    }

    public void updateNavigationButtons(int last, int changed) {
        // Previous is enabled from index 1 onward, and next is enabled up to the second-to-last
        // lesson. With 5 lessons, index 0 disables only previous and index 4 disables only next.
        binding.ivPrevious.setEnabled(changed > 0);
        binding.ivNext.setEnabled(changed < course.getLesson().size() - 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The DLNA service is stopped and the audio service started before super.onCreate and any
        // view setup.
        stopService(DlnaMediaService.Companion.createIntent(this));

        ServiceUtil.start(this, CourseAudioPlayerService.class);

        super.onCreate(savedInstanceState);

        binding = ViewBindingKt.setActivityContentAndBind(this, R.layout.activity_course_audio_player, ActivityCourseAudioPlayerBinding::bind);

        loadCourseFromIntent();

        // init controller before usages.
        controller = new CourseAudioPlayerController(this, binding, course);


        // Sets the button state from the intent's lesson before the player reports one.
        updateNavigationButtons(-1, lessonIndex);

        startAudioService();


        binding.ivNext.setOnClickListener(this::onNextClick);
        binding.ivPrevious.setOnClickListener(this::onPreviousClick);
        binding.ivPlay.setOnClickListener(this::onPlayPauseClick);

        binding.mediaProgress.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    public void onDestroy() {
        if (binding.ivPlay.isChecked()) {
            // When the play button is checked, the service is sent an AIDL-only start intent
            // before the binding is dropped.
            startService(CourseAudioPlayerService.createAidlOnlyIntent(this));
        }

        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Finishing on every stop means leaving the screen always runs onDestroy and its unbind.
        finish();
    }

}
