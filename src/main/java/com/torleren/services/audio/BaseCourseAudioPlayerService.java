/*
 * Base for course audio services. It keeps the index of the lesson being played, reports course
 * progress on each playback callback and on lesson changes, and can move on to the next lesson
 * when one ends. bindPresenter takes speed and lesson index from the start intent and passes them
 * to the presenter. onSameDetail uses the same lesson extra to decide whether a new intent targets
 * what is already playing. Auto-next is paired with MediaPlayerManager, whose own auto-next is set
 * to the opposite value so only one side advances. Refresh intents are handled in onStartCommand
 * without reaching the base start handling.
 */
package com.torleren.services.audio;

import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.AppConstants;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.module.IdUtilKt;
import com.torleren.services.MediaPlayerManager;

import org.jetbrains.annotations.NotNull;

public abstract class BaseCourseAudioPlayerService<Presenter extends BaseCourseAudioPlayerService.CoursePresenter> extends FloatAudioService<Course, Presenter> implements BaseCoursePlayerNotifier.CourseController {

    /**
     * Index into the course's lesson list. currentLesson relies on it being in range for that
     * list.
     */
    public int lessonIndex;
    /**
     * Returned by getController. It reads progress through a PlayerProgressAdapter over this
     * service.
     */
    private final BaseCoursePlayerNotifier notifier = new BaseCoursePlayerNotifier(this, this, this, new PlayerProgressAdapter(this));
    /**
     * 刷新特定的课程
     */
    public static final String EXTRA_REFRESH_COURSE = "refreshCourse";
    /**
     * 切换是否自动播放下一课
     */
    private static final String EXTRA_SWITCH_AUTO_NEXT = "switchAutoNext";

    /**
     * 指定播放课程的小节
     */
    public static final String EXTRA_LESSON_POSITION = "lessonPosition";

    //----------------------------------------------------------------------------------------------

    public interface CoursePresenter extends AudioPresenter {

        /**
         * 课程详情绑定
         */
        void bindCourse(Course course, int lessonIndex, int currentPosition);

        /**
         * 更新课程信息。
         *
         * @return false时服务将停止
         */
        boolean refreshCourse(Course course);

        boolean hasPrevious();

        boolean hasNext();

        /**
         * 当前播放中的小节索引
         */
        int currentLessonIndex();

        /**
         * 自动下一课时用于判断是否发送下一课广播
         */
        boolean isLessonPlaying();
    }

    //----------------------------------------------------------------------------------------------

    public static Intent createNextIntent() {
        return new Intent(BaseCoursePlayerNotifier.ACTION_NEXT).setPackage(AppConstants.PACKAGE_NAME);
    }

    public static Intent createPreviousIntent() {
        return new Intent(BaseCoursePlayerNotifier.ACTION_PRE).setPackage(AppConstants.PACKAGE_NAME);
    }

    public static Intent switchAutoNextIntent(boolean switchAutoNext) {
        return new Intent(BaseCoursePlayerNotifier.ACTION_SWITCH_AUTO_NEXT)
                .putExtra(EXTRA_SWITCH_AUTO_NEXT, switchAutoNext)
                .setPackage(AppConstants.PACKAGE_NAME);
    }

    public Lesson currentLesson() {
        // Requires a detail to be set, and throws if lessonIndex is outside the lesson list.
        return getDetail().getLesson().get(lessonIndex);
    }

    //----------------------------------------------------------------------------------------------

    @NotNull
    @Override
    public BaseCoursePlayerNotifier getController() {
        return notifier;
    }

    @Override
    public boolean onSameDetail(Course oldDetail, Course newDetail, Intent currentIntent) {
        // A missing lesson extra defaults to the current index. With lessonIndex 2, an intent for
        // the same course without the extra counts as the same, while one carrying 3 does not.
        return oldDetail.getId() == newDetail.getId() && lessonIndex == currentIntent.getIntExtra(EXTRA_LESSON_POSITION, lessonIndex);
    }

    @Override
    public void bindPresenter(Presenter presenter, Course course, int currentPosition, Intent intent) {
        super.bindPresenter(presenter, course, currentPosition, intent);
        // With a null intent the previous speed and lesson index are kept. With an intent lacking
        // the lesson extra, the index resets to 0.
        if (intent != null) {
            this.speed = intent.getFloatExtra(EXTRA_PLAY_SPEED, 1F);
            lessonIndex = intent.getIntExtra(EXTRA_LESSON_POSITION, 0);
        }
        presenter.bindCourse(course, lessonIndex, currentPosition);

        IdUtilKt.attachService(this, course);
    }

    @NotNull
    @Override
    public Intent buildContentIntent() {
        Intent intent = super.buildContentIntent();
        // Adds the lesson index so the content intent reopens the lesson in play.
        intent.putExtra(EXTRA_LESSON_POSITION, lessonIndex);
        return intent;
    }

    @Override
    public void onEvent(@NotNull String event) {
        super.onEvent(event);
        if (presenter != null) IdUtilKt.reportCourseProgress(getDetail(), currentLesson(), presenter.getCurrentPosition(), presenter.getDuration());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) IdUtilKt.reportCourseProgress(getDetail(), currentLesson(), presenter.getCurrentPosition(), presenter.getDuration());
    }

    @Override
    public void onStop() {
        // Stops normally when auto-next is off, or when it is on but the presenter is gone or
        // reports no lesson playing. Otherwise it broadcasts the next-lesson action instead of
        // stopping.
        if (!switchAutoNext) {
            super.onStop();
        } else if (presenter == null || !presenter.isLessonPlaying()) {
            super.onStop();
        } else {
            // 自动下一课：广播切换到下一课
            sendBroadcast(createNextIntent());
        }

        // Progress is reported in every branch, after either the stop or the next-lesson
        // broadcast.
        if (presenter != null) IdUtilKt.reportCourseProgress(getDetail(), currentLesson(), presenter.getCurrentPosition(), presenter.getDuration());
    }

    @Override
    public void onSwitchAutoNext(@NotNull Intent intent) {
        // A missing extra keeps the current setting.
        boolean switchAutoNext = intent.getBooleanExtra(EXTRA_SWITCH_AUTO_NEXT, this.switchAutoNext);
        this.switchAutoNext = switchAutoNext;
        // 服务自动下一课时关闭MediaPlayerManager的自动播放
        MediaPlayerManager.instance.setAutoNext(!switchAutoNext);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            // 恢复保存的播放倍速
            presenter.setSpeed(speed);

            IdUtilKt.reportStart(getDetail(), presenter.getCurrentPosition());
        }
    }

    /**
     * On by default, so a service that never receives the switch intent broadcasts the next lesson
     * itself at stop.
     */
    private boolean switchAutoNext = true;

    @Override
    public void onDestroy() {
        if (presenter != null) IdUtilKt.reportCourseProgress(getDetail(), currentLesson(), presenter.getCurrentPosition(), presenter.getDuration());
        MediaPlayerManager.instance.setAutoNext(false);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        if (intent != null
                && intent.getBooleanExtra(EXTRA_REFRESH_COURSE, false)) {
            Course detail = intent.getParcelableExtra("detail");
            // refreshCourse is called only when both a presenter and a detail exist. A false
            // result stops the service.
            if (presenter == null
                    || detail == null
                    || !presenter.refreshCourse(detail)) {
                // 无法刷新则停止
                stopSelf(startId);
            }
            // Returns without calling super, so a refresh intent never reaches the base start
            // handling.
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onNext() {
        if (presenter != null
                && presenter.hasPrevious()) {
            // The index is copied from the presenter rather than incremented, so progress is
            // reported for whichever lesson the presenter now holds. Nothing happens without a
            // presenter or when hasPrevious is false.
            lessonIndex = presenter.currentLessonIndex();
            IdUtilKt.reportCourseProgress(getDetail(), currentLesson(), presenter.getCurrentPosition(), presenter.getDuration());
        }
    }

    @Override
    public void onPrevious() {
        if (presenter != null
                && presenter.hasNext()) {
            // Same as onNext, but gated on hasNext.
            lessonIndex = presenter.currentLessonIndex();
            IdUtilKt.reportCourseProgress(getDetail(), currentLesson(), presenter.getCurrentPosition(), presenter.getDuration());
        }
    }
}
