/*
 * Sticky bus event naming a course and the lesson position playing in it.
 */
package com.torleren.bean.event;

import com.torleren.util.RxBus;

/**
 * 课程音频播放事件
 */
public final class CourseAudioPlayEvent implements RxBus.StickyEvent {

    /**
     * Lesson position the one-argument constructor uses to mean that playback has stopped.
     */
    public static final int STOPPED = -1;

    public final int courseId;

    public final int lessonPosition;

    public CourseAudioPlayEvent(int courseId) {
        this(courseId, STOPPED);
    }

    public CourseAudioPlayEvent(int courseId, int lessonPosition) {
        this.courseId = courseId;
        this.lessonPosition = lessonPosition;
    }
}
