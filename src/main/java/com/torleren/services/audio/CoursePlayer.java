/*
 * Plays the lessons of one course through the ijk player. bindCourse stores the course and lesson
 * index, asks the subclass for the lesson's url, loads it at the given seek and starts it; lesson
 * navigation calls bindCourse again with a new index. Start and stop each post a sticky
 * CourseAudioPlayEvent carrying the course id, with the lesson index when playing and without it
 * when stopped. The course field is set only by bindCourse, so refreshCourse, navigation and the
 * event posts rely on a course having been bound first.
 */
package com.torleren.services.audio;

import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.util.CourseUtils;
import com.torleren.util.LessonNavigator;
import com.torleren.util.RxBus;

/**
 * 课程音频播放器实现
 */
abstract class CoursePlayer extends IjkAudioPlayer<Course> implements CourseAudioPlayerService.CourseAudioPresenter {

    private Course course;

    // 当前播放课程正在播放的索引
    private int lessonIndex;

    public CoursePlayer() {
    }

    /**
     * 同一课程时更新当前课程数据
     *
     * @param course course
     * @return refresh
     */
    @Override
    public boolean refreshCourse(Course course) {
        // Counts as a refresh only when the ids match and the incoming course has a lesson list;
        // CourseUtils.copy then merges the two, and false tells the caller it is a different
        // course.
        if (this.course.getId() == course.getId() && course.getLesson() != null) {
            CourseUtils.copy(this.course, course);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void bindCourse(Course course, int lessonIndex, int seekSec) {
        this.course = course;
        this.lessonIndex = lessonIndex;
        // Any failure is reported through notifyEvent with its message and swallowed, so no event
        // is posted for a failed bind. Examples are an index outside the lesson list or a resolver
        // that throws.
        try {
            // 获取url
            String url = resolveUrl(course.getLesson().get(lessonIndex));

            setDataSource(url, seekSec);
            // start also posts the playing event for the same course and index.
            start();

            RxBus.getInstance().postSticky(new CourseAudioPlayEvent(this.course.getId(), this.lessonIndex));
        } catch (Throwable throwable) {
            notifyEvent(throwable.getMessage());
            RxJavaUtil.ignoreError(throwable);
        }
    }

    /**
     * 解析可播放的url
     *
     * @param lesson to
     * @return url
     */
    public abstract String resolveUrl(Lesson lesson);

    // 开始播放指定课程
    @Override
    public boolean seekLesson(int index) {
        // Example: with 3 lessons, index 3 or -1 returns false and leaves playback alone, while
        // index 2 rebinds that lesson from position 0.
        if (index < 0 || course.getLesson().size() <= index) {
            return false;
        } else {
            bindCourse(course, index, 0);
            RxBus.getInstance().postSticky(new CourseAudioPlayEvent(course.getId(), index));
            return true;
        }
    }

    // 发送播放停止状态
    @Override
    public void notifyStop() {
        super.notifyStop();
        RxBus.getInstance().postSticky(new CourseAudioPlayEvent(course.getId()));
    }

    // 返回当前播放的课程index
    @Override
    public int currentLessonIndex() {
        return lessonIndex;
    }

    // 切换到相邻的可播放课程，没有时停止
    @Override
    public boolean hasPrevious() {
        // A result of -1 means no playable neighbour was found; playback then stops and a stopped
        // event is posted.
        int lesson = LessonNavigator.findNextPlayable(course, lessonIndex, true);
        if (lesson == -1) {
            notifyStop();
            return false;
        } else {
            bindCourse(course, lesson, 0);
            return true;
        }
    }

    // 切换到相邻的可播放课程，没有时停止
    @Override
    public boolean hasNext() {
        int lesson = LessonNavigator.findPreviousPlayable(course, lessonIndex, true);
        if (lesson == -1) {
            notifyStop();
            return false;
        } else {
            bindCourse(course, lesson, 0);
            return true;
        }
    }

    // 开始播放
    @Override
    public void start() {
        super.start();
        RxBus.getInstance().postSticky(new CourseAudioPlayEvent(course.getId(), lessonIndex));
    }

    // 停止播放
    @Override
    public void stop() {
        super.stop();
        RxBus.getInstance().postSticky(new CourseAudioPlayEvent(course.getId()));
    }

    @Override
    public boolean isLessonPlaying() {
        return LessonNavigator.findNextPlayable(course, lessonIndex, true) != -1;
    }
}
