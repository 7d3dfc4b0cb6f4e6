/*
 * Base video detail page that inflates a layout with a content container and a bottom toolbar
 * container, and hides both in landscape so the player has the screen. On Android P and later it
 * sets the window's cutout mode before the base onCreate runs. Visibility is recomputed on
 * configuration change, and the toolbar alone on resume. Every visibility change is also reported
 * to VdsAgent.
 */
package com.torleren.ui.videoPlayer;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.component_media.databinding.ActivityBaseContentVideoDetailBinding;
import com.torleren.ui.videoPlayer.livedata.DetailViewModel;
import com.torleren.util.kotlin.ViewBindingKt;
import com.torleren.view.OrientationUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 包含视频播放详情的Activity
 */
public abstract class BaseContentVideoDetailActivity<VideoInfo extends BaseVideoDetailInfo & Parcelable, ViewModel extends DetailViewModel<?, VideoInfo>> extends BaseVideoDetailViewModelProviderHostActivity<VideoInfo, ViewModel> {

    /**
     * Null until initLayout runs, which the base onCreate calls after creating the view model.
     */
    public ActivityBaseContentVideoDetailBinding binding;

    /** The page's content binding, as subclasses that name their own binding read it. */
    public ActivityBaseContentVideoDetailBinding getContentBinding() {
        return binding;
    }

    private void updateContentVisibility(boolean isLandscape) {
        // The toolbar is shown only in portrait and only when it holds at least one child, e.g.
        // portrait with zero children gives GONE, so an empty bar never takes space.
        final int visibility = isLandscape || binding.toolbarContainerBottom.getChildCount() <= 0 ? View.GONE : View.VISIBLE;
        binding.toolbarContainerBottom.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.toolbarContainerBottom, visibility);
    }

    /**
     * The content container follows orientation alone, while the toolbar also depends on its child
     * count.
     */
    private void updateVisibility(boolean isLandscape) {
        updateContentVisibility(isLandscape);
        final int visibility = isLandscape ? View.GONE : View.VISIBLE;
        binding.contentContainer.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.contentContainer, visibility);
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        binding = ViewBindingKt.setActivityContentAndBind(this, R.layout.activity_base_content_video_detail, ActivityBaseContentVideoDetailBinding::bind);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateVisibility(OrientationUtils.isLandscape(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //开启异形屏模式
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = 2;
            // Attributes are written back before super.onCreate so the cutout mode is in place
            // before the layout is set.
            this.getWindow().setAttributes(attributes);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the toolbar is refreshed here, since its children may have been added after the
        // last configuration change.
        updateContentVisibility(OrientationUtils.isLandscape(this));
    }
}
