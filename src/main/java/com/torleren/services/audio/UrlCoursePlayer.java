/*
 * Resolves each lesson's url from its playable url and throws when that url is empty, so
 * CoursePlayer.bindCourse reports the failure.
 */
package com.torleren.services.audio;

import android.text.TextUtils;

import com.torleren.bean.course.Lesson;

public class UrlCoursePlayer extends CoursePlayer {


    @Override
    public String resolveUrl(Lesson lesson) {
        if (TextUtils.isEmpty(lesson.getPlayableUrl())) {
            throw new NullPointerException("没有播放地址");
        }
        return lesson.getPlayableUrl();
    }
}
