/*
 * Plays the video for the banner page currently shown, using one shared container layered over the
 * pages. playCurrent runs on page selection, on start() and on regaining visibility, and asks the
 * download controller to play the item. The controller's show and hide callbacks fade the cover
 * and pause or resume auto-play. While the user drags, a scroll listener slides the container with
 * the page. Losing visibility stops auto-play and pauses and resets the video.
 */
package com.torleren.binder.banner2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.IdGetter;
import com.torleren.component_base.R;
import com.torleren.util.videoDownloadHelp.BannerVideoController;
import com.torleren.util.videoDownloadHelp.VideoUrlTransform;
import com.torleren.widget.video.BannerVideoView;

import java.util.List;

/**
 * Banner with VideoBinder
 * <p>根据视窗是否可见和数据是否变化，控制视频的 播放/暂停/重置</p>
 * <p>1.播放处于当前可见位置的条目的视频</p>
 * <p>2.如果当前条目不存在需要播放的视频源，将不会显示视频，</p>
 * <p>3.每切换到下一帧，当前帧的视频暂停(重置)，下一帧视频开始播放</p>
 */
public abstract class VideoBanner2Binder<Flash extends IdGetter> extends Banner2BinderBase<Flash> {
    private final ViewGroup container;
    private final BannerVideoView videoView;
    //页面发生切换时，更改视频的位置和Banner的位置
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        // Last selected page. onPageScrolled uses it to tell a drag away from this page from a
        // drag back to the page before it.
        private int currentPage = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //如果还是原来的页面 正反向走
            if (currentPage == position) {
                // A forward drag moves the container left by the page's pixel offset.
                getContainer(VideoBanner2Binder.this).setTranslationX(-positionOffsetPixels);
            } else {
                //否则是下一页
                final ViewPager viewPager = banner.getViewPager();
                // Content width without padding. For example, 1080 - 20 - 20 = 1040, and an offset
                // of 740 gives a translation of 300, so the container follows the page moving
                // right.
                int w = viewPager.getMeasuredWidth() - viewPager.getPaddingStart() - viewPager.getPaddingEnd();
                getContainer(VideoBanner2Binder.this).setTranslationX(w - positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Updated before playback, so later scroll offsets are measured from the new page.
            currentPage = position;
            playCurrent();
        }
    };
    /** 视频下载控制器 */
    private final BannerVideoController<Flash> downloadHelper;

    public VideoBanner2Binder(View banner, BGABanner bgaBanner, ViewGroup container,
                              BannerVideoView videoView, VideoUrlTransform<Flash> videoUrlTransform) {
        super(banner, bgaBanner);
        this.container = container;
        this.videoView = videoView;
        // The controller takes its context from the outer banner view.
        this.downloadHelper = new BannerVideoController<>(banner.getContext(), videoUrlTransform);
    }

    public static ViewGroup getContainer(VideoBanner2Binder videoBannerBinder) {
        return videoBannerBinder.container;
    }

    /**
     * 绑定页面回调
     */
    private void bindPageListener() {
        //先移除避免重复添加
        banner.getViewPager().removeOnPageChangeListener(pageChangeListener);
        // Removing the listener first keeps one registration, because start() may run repeatedly.
        banner.getViewPager().addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 显示视频，同时隐藏封面图片
     *
     * @param imageCover 被隐藏的封面图
     */
    private void showVideo(View imageCover) {
        imageCover.setAlpha(0f);
        container.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(container, View.VISIBLE);
        //立即暂停banner，等待视频播放完成后在恢复
        banner.post(banner::stopAutoPlay);
    }

    /**
     * 隐藏视频，然后重置视频视图同时显示封面图片
     *
     * @param imageCover 显示的封面图
     */
    private void hideVideo(View imageCover) {
        imageCover.setAlpha(1f);

        container.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(container, View.GONE);
        //立即恢复banner，同时加快滚动节奏
        banner.setAutoPlayInterval(500);
        banner.startAutoPlay();
        banner.setAutoPlayInterval(3000);
    }

    @Override
    public void start() {
        super.start();
        bindPageListener();
        playCurrent();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        //保证由上往下滚动 进入视窗时 也会执行
        boolean targetVisibility = visible & view.isShown();
        if (targetVisibility == this.visible) {
            return;
        }
        this.visible = targetVisibility;
        if (targetVisibility) {
            //让元素可见
            if (!playCurrent()) {
                banner.startAutoPlay();
            }
        } else {
            //立即暂停banner
            banner.stopAutoPlay();
            //将元素置为不可见 同时暂停播放视频
            container.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(container, View.GONE);
            videoView.pauseVideo();
            // Pause comes before reset, and the container is already gone.
            downloadHelper.resetVideo(videoView);
        }
    }

    @Override
    public void setItems(List<Flash> flashAds) {
        super.setItems(flashAds);
        // Single-item or empty lists skip the posted replay. Otherwise the current index is
        // replayed after layout, before start() has bound the new data.
        if (items.size() > 1) {
            //强制等待恢复播放Banner 保证视频视图移动位置完毕
            banner.post(this::playCurrent);
        }
    }

    /**
     * 播放当前展示的那一条视频
     *
     * @return 是否播放了视频
     */
    public boolean playCurrent() {
        // Returns false before indexing, so an empty list is never read. Any video is reset.
        if (!visible || items.isEmpty()) {
            downloadHelper.resetVideo(videoView);
            return false;
        }
        //当播放新视频时 如果未响应的 队列回调 立即回调 避免播放失败
        videoView.runPendingCallback();
        // Removes any translation left by a drag, so the container lines up with the current page.
        container.setTranslationX(0);
        // One index serves both items and banner views, so both lists must have matching order and
        // size.
        Flash item = items.get(banner.getCurrentItem());
        View imageCover = banner.getViews().get(banner.getCurrentItem());
        imageCover.setAlpha(1F);
        // The container stays hidden until the showVideo callback makes it visible.
        container.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(container, View.GONE);
        return playItem(item, imageCover);
    }

    /**
     * 尝试执行视频播放，如果不存在视频返回 false, 反之执行播放视频并且返回true
     *
     * @param item         视频对应的节目
     * @param imageCover - 封面图对应的主视图{@link ImageView}
     * @return 是否执行 播放视频动作啊
     */
    public boolean playItem(@NonNull Flash item, @NonNull View imageCover) {
        // The cover ImageView comes from R.id.iv_cover in the page view. The controller's result
        // is passed through as is.
        return downloadHelper.playVideo(videoView, (ImageView) imageCover.findViewById(R.id.iv_cover),
                item, () -> showVideo(imageCover), () -> hideVideo(imageCover));
    }

    /**
     * @see BannerVideoController#downloadMissing(List)
     */
    public void refreshDownloads() {
        downloadHelper.downloadMissing(items);
        // Releases the video view after requesting downloads for every current item.
        videoView.releaseVideoView(true);
    }
}
