/*
 * Picks the player fragments for the course video page: UnpaidCourseMediaViewFragment as the
 * primary fragment and CourseAccessoryMediaViewFragment as the regular one. Floating playback is
 * allowed only for courses that are bought or have a demo. A course-specific play model is
 * installed before playback starts, and every wrapper is treated as having a valid URL.
 */
package com.torleren.ui.course.video.installer;

import androidx.annotation.NonNull;

import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.ui.course.video.UnpaidCourseMediaViewFragment;
import com.torleren.ui.course.video.player.CourseAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.BaseVideoDetailViewModelProviderHostActivity;
import com.torleren.ui.videoPlayer.installer.ConditionalFragmentInstaller;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

public class CourseVideoDetailInstaller
        extends ConditionalFragmentInstaller<CourseVideoDetailWrapper> {

    public CourseVideoDetailInstaller(@NonNull BaseVideoDetailViewModelProviderHostActivity<CourseVideoDetailWrapper, ?> activity) {
        super(activity);
    }

    /**
     * 创建【primary】视频播放组件【fragment】。
     *
     * @return primary fragment
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public AbsMediaViewFragment<CourseVideoDetailWrapper> createPrimaryFragment() {
        return new UnpaidCourseMediaViewFragment();
    }

    @Override
    public boolean isFloatAllowed() {
        final CourseVideoDetailWrapper wrapper = getVideoInfo();
        // Example: a course that is not bought but has a demo returns true; one with neither
        // returns false.
        return wrapper.getCourse().isBought() || wrapper.getCourse().isHasDemo();
    }

    @Override
    public void startPlayback() {
        // The play model is set before super.startPlayback(), so the base class starts playback
        // with the course model in place.
        setModel(new CourseFloatVideoServicePlayModel());
        super.startPlayback();
    }

    /**
     * 创建视频播放组件【fragment】。
     *
     * @return fragment
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public AbsMediaViewFragment<CourseVideoDetailWrapper> createFragment() {
        return new CourseAccessoryMediaViewFragment();
    }

    /**
     * @param wrapper 视频页数据项
     * @return 返回true，如果{@link CourseVideoDetailInstaller#createFragment()}有效，false无效。
     */
    @Override
    public boolean hasValidUrl(@NonNull CourseVideoDetailWrapper wrapper) {
        // Always true, whatever the wrapper holds.
        return true;
    }
}
