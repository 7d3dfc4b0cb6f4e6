/*
 * Base activity for the course video page that plugs course-specific pieces into the generic
 * video-detail activity. A single CourseVideoDetailInstaller, built in the constructor, serves as
 * the media view delegate and also handles player mode switches. The CourseViewModel is built from
 * the launching intent, and its data is reloaded whenever the buy dialog callback reports a
 * purchase request.
 */
package com.torleren.ui.course.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.ui.course.buy.BuyCourseDialogFragment;
import com.torleren.ui.course.video.installer.CourseVideoDetailInstaller;
import com.torleren.ui.course.video.livedata.CourseVideoDataSourceImpl;
import com.torleren.ui.course.video.livedata.CourseViewModel;
import com.torleren.ui.videoPlayer.BaseContentDlnaVolumeVideoDetailActivity;
import com.torleren.ui.videoPlayer.installer.MediaViewInstaller;
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler;
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider;

/**
 * 视频页面（课程）
 */
 abstract class CourseVideoDetailBase
        extends BaseContentDlnaVolumeVideoDetailActivity<CourseVideoDetailWrapper, CourseViewModel>
        implements PlayerModeHandler, VideoDetailViewModelProvider<CourseVideoDetailWrapper>, BuyCourseDialogFragment.BuyCourseDialogCallback {

    private final CourseVideoDetailInstaller installer;

    public CourseVideoDetailBase() {
        // Built in the constructor, before onCreate, so createDelegate can return it whenever the
        // superclass asks.
        this.installer = new CourseVideoDetailInstaller(this);
    }

    @Override
    public void switchMode(int mode) {
        installer.switchMode(mode);
    }

    @Override
    public void onPurchaseRequested() {
        // Reloads the view model's data after a purchase request from the buy dialog.
        viewModel.loadData();
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public MediaViewInstaller<CourseVideoDetailWrapper> createDelegate() {
        return installer;
    }

    /**
     * 创建ViewModel。
     *
     * @return 返回viewModel。
     */
    @Override
    public CourseViewModel createViewModel() {
        // The factory runs only when the store holds no CourseViewModel under this fixed key.
        // Otherwise the existing instance is returned, so the intent is read once per store.
        return new ViewModelProvider(getViewModelStore(), new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> c) {
                    //noinspection unchecked
                    return (T) new CourseViewModel(new CourseVideoDataSourceImpl(getIntent()));
                }
            }).get("com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel.class);
    }
}
