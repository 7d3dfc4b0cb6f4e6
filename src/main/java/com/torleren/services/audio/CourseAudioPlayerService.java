/*
 * Course audio service that can also jump straight to a given lesson. Jump requests arrive as
 * package-scoped broadcasts built by createLessonSwitchIntent and reach onJumpToLesson. That
 * method checks the course id before switchLesson asks the presenter to seek, and only a
 * successful seek updates lessonIndex. Static builders create play, refresh and bind-only intents
 * whose extras are read in the base classes. It supplies its own controller and binder in place of
 * the base ones.
 */
package com.torleren.services.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.course.Course;
import com.torleren.module.IdUtilKt;
import com.torleren.services.MediaPlayerServiceType;
import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 课程音频服务
 */
@MediaPlayerServiceType(1025)
public class CourseAudioPlayerService extends BaseCourseAudioPlayerService<CourseAudioPlayerService.CourseAudioPresenter> implements CoursePlayerNotifier.LessonJumpController {

    private static final String TAG = "KW_CoursePlayerService";
    /**
     * Returned by getController in place of the base class's notifier, and reads progress through
     * its own PlayerProgressAdapter.
     */
    private final CoursePlayerNotifier lessonJumpNotifier = new CoursePlayerNotifier(this, this, this, new PlayerProgressAdapter(this));

    //----------------------------------------------------------------------------------------------

    public interface CourseAudioPresenter extends CoursePresenter {

        /**
         * 切换课程
         */
        boolean seekLesson(int index);
    }


    //----------------------------------------------------------------------------------------------

    private void switchLesson(int position) {
        if (presenter != null) {
            // Read before seekLesson so the report below describes the lesson being left, not the
            // one sought to.
            int oldPosition = presenter.getCurrentPosition();
            int oldDuration = presenter.getDuration();
            if (presenter.seekLesson(position)) {
                // 切换成功；则进行更新
                IdUtilKt.reportCourseProgress(getDetail(), currentLesson(), oldPosition, oldDuration);
                lessonIndex = position;
            }
        }
    }

    /**
     * 跳到特定课程的intent
     *
     * @param course 课程
     * @param index  小节索引
     */
    public static Intent createLessonSwitchIntent(Course course, int index) {
        // Package-scoped broadcast. onJumpToLesson reads the same detail and lesson extras.
        return new Intent(CoursePlayerNotifier.ACTION_JUMP_TO_LESSON)
                .setPackage(AppConstants.PACKAGE_NAME)
                .putExtra("detail", course)
                .putExtra(EXTRA_LESSON_POSITION, index);
    }

    public static Intent createRefreshIntent(Activity activity, Course data) {
        // Handled in BaseCourseAudioPlayerService.onStartCommand, which refreshes the presenter's
        // course or stops the service.
        Intent intent = new Intent(activity, CourseAudioPlayerService.class);
        intent.putExtra("detail", data);
        intent.putExtra(EXTRA_REFRESH_COURSE, true);
        return intent;
    }

    /**
     * 仅用于AIDL绑定的intent
     */
    public static Intent createAidlOnlyIntent(Context context) {
        // Handled in BaseAidlAudioPlayerService.onStartCommand, which stops the service if nothing
        // is playing.
        Intent intent = new Intent(context, CourseAudioPlayerService.class);
        intent.putExtra(BaseAidlAudioPlayerService.EXTRA_AIDL_ONLY, true);
        return intent;
    }

    /**
     * 创建播放课程的intent
     *
     * @param context           activity/application context
     * @param course            课程
     * @param lessonPosition    播放的小节在课程的索引位置
     * @param currentPosition   播放小节的位置
     * @param playSpeed         倍速
     * @param detailIntent      原始intent
     * @param presenterClass    presenter类
     * @return 服务应打开意图
     */
    public static Intent createCoursePlayIntent(Context context, Course course, int lessonPosition, int currentPosition, @FloatRange(from = 0) float playSpeed, Class<? extends CourseAudioPresenter> presenterClass, Intent detailIntent) {
        // Unlike AudioPlayerService.createPlayIntent, the speed is stored as given without
        // clamping. The lesson position is read by bindPresenter and onSameDetail.
        Intent intent = new Intent(context, CourseAudioPlayerService.class);
        // 将原始的intent保留
        intent.putExtra("paddingIntent", detailIntent);
        intent.putExtra("module", presenterClass.getName());
        intent.putExtra("detail", course);
        intent.putExtra(EXTRA_PLAY_SPEED, playSpeed);
        intent.putExtra(EXTRA_LESSON_POSITION, lessonPosition);
        intent.putExtra("currentPosition", currentPosition);
        return intent;
    }

    //----------------------------------------------------------------------------------------------

    @NotNull
    @Override
    public CoursePlayerNotifier getController() {
        return lessonJumpNotifier;
    }

    @Override
    public void onJumpToLesson(@NotNull Intent intent) {
        Course course = intent.getParcelableExtra("detail");
        // Jumps only when the course matches the one playing by id and the intent names a lesson.
        // getDetail must be non-null here.
        if (course != null
                && getDetail().getId() == course.getId()
                && intent.hasExtra(EXTRA_LESSON_POSITION)) {
            switchLesson(intent.getIntExtra(EXTRA_LESSON_POSITION, 0));
        } else {
            // Other requests are logged and ignored.
            LogDispatcher.error(TAG, "onReceive: 无效的跳转课程" + course);
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Mirrors the base binder, with each call falling back when no presenter is bound.
        return new MediaPlayerInterface.Stub() {

            @Override
            public void start() {
                if (presenter != null) presenter.start();
            }

            @Override
            public void pause() {
                if (presenter != null) presenter.stop();
            }

            @Override
            public int getDuration() {
                return presenter == null ? 100 : presenter.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return presenter == null ? 0 : presenter.getCurrentPosition();
            }

            @Override
            public void seekTo(int i) {
                if (presenter != null) presenter.seekTo(i);
            }

            @Override
            public boolean isPlaying() {
                return presenter != null && presenter.isPlaying();
            }

            @Override
            public int getAudioSessionId() {
                return lessonIndex;
            }

            @Override
            public boolean isBuffering() {
                return presenter != null && presenter.canStart();
            }

            @Override
            public int getBufferPercentage() {
                return presenter == null ? 0 : presenter.getBufferPercentage();
            }

            @Override
            public float getSpeed() {
                return presenter != null ? presenter.getSpeed() : 1f;
            }

            @Override
            public boolean setSpeed(float speed) {
                if (presenter != null) {
                    return presenter.setSpeed(speed);
                }
                return false;
            }
        };
    }
}
