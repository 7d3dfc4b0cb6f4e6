/*
 * Provides the floating layout and model for course videos. The model sets the window width to
 * 4/10 of the screen's shorter side with a 16:9 aspect. It takes the play URL from the detail or,
 * when that is empty, from the lesson in the fetched course detail. loadAndPlay picks a URL for
 * the preferred resolution, starts playback and seeks to the saved position.
 */
package com.torleren.services.video;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.VideoPlayUrlInfoRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.util.LogDispatcher;

import app.video.ResolutionPicker;

public class IjkCourseFloatVideoLayout extends IjkFloatVideoLayout<CourseVideoDetailWrapper, VideoPlayInfoResult> {
    private static final String logTag = "KW_IjkCourseFloatVideoL";

    public IjkCourseFloatVideoLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void loadAndPlay() {
        String videoPath = ResolutionPicker.getUrlForPreferredLevel(this.getContext(), playInfo);
        LogDispatcher.debug(logTag, "开始播放：" + videoPath);
        videoView.setVideoPath(videoPath);
        videoView.start();
        // At position 0 playback starts from the beginning without a seek; otherwise the seek
        // follows start().
        if (playPosition > 0) {
            videoView.seekTo(playPosition);
        }
    }

    @Keep
    public static final class CourseModel extends FloatVideoWindowService.AbstractFloatVideoModel<CourseVideoDetailWrapper, VideoPlayInfoResult> {
        @Override
        public int getWidthPercent() {
            return 4;
        }

        @Override
        public float getVideoRatio(@NonNull CourseVideoDetailWrapper videoDetail) {
            return 16f / 9f;
        }

        @NonNull
        @Override
        public VideoPlayInfoResult covertToPlayInfo(Context context, @NonNull CourseVideoDetailWrapper videoDetail) {
            String url = videoDetail.getUrl();
            if (TextUtils.isEmpty(url)) {
                //获取DetailInfo
                NetResult<Course> result = ServiceLocator.courseApi().getCourseDetailRx(videoDetail.getId()).blockingGet();
                Course courseDetailInfo = result.getContent();
                //获取播放信息
                Lesson lesson = courseDetailInfo.getLesson().get(videoDetail.getLessonPosition());
                url = lesson.getPlayableUrl();
            }
            // Wraps the URL in an event object and returns the play info result it holds.
            return new VideoPlayUrlInfoRefreshEvent(true, url, 0L).playInfoResult;
        }
    }
}
