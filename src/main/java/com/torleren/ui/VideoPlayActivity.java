/*
 * Plays one video from a URL and title passed as Intent extras, inside a layout whose height is
 * fixed to width × 405/720 once the layout has been measured. The UniversalVideoView callback
 * switches that layout between this height and full-screen, hiding the back button and action bar
 * while full-screen, and onBackPressed reads the same isFullscreen flag. The playback position is
 * captured in onPause, carried through the saved-instance Bundle, and applied by seeking when the
 * layout is initialised.
 */
package com.torleren.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.torleren.base.activity.BaseActivity;
import com.torleren.component_base.R;
import com.torleren.util.LogDispatcher;

public class VideoPlayActivity extends BaseActivity {

    /**
     * Log tag passed to every LogDispatcher.debug call in this class.
     */
    private final String TAG = "VideoPlayActivity";
    /**
     * Extra keys written by newIntent and read back in onCreate, so both sides must use the same
     * constants.
     */
    private static final String VIDEO_URL_KEY = "video_url";
    private static final String VIDEO_TITLE_KEY = "video_title";
    //记录视频播放位置的key
    private static final String SEEK_POSITION_KEY_NAME = "SEEK_POSITION_KEY";

    public UniversalMediaController mediaController;
    public UniversalVideoView videoView;
    public View videoLayout;
    private ImageView backButton;
    //视频地址
    private String videoUrl = "";
    private String videoTitle = "";
    /**
     * Position taken from getCurrentPosition in onPause or restored from the Bundle; 0 means
     * initVideoLayout does no seek.
     */
    private int seekPosition;
    /**
     * Pixel height set by initVideoLayout; it stays 0 until that posted runnable has run, and
     * onScaleChange reuses it when leaving full-screen.
     */
    private int videoHeight;
    //记录是否全屏播放
    private boolean isFullscreen;

    private void onBackButtonClick(View view) {
        VdsAgent.lambdaOnClick(view);
        finish();
    }

    private void initVideoLayout() {
        // Needs the measured width, which is why it runs through postInitVideoLayout; for example
        // a width of 1080 gives 1080 × 405 / 720 = 607.5, truncated to 607.
        videoHeight = (int) (videoLayout.getWidth() * 405f / 720f);
        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = videoHeight;
        videoLayout.setLayoutParams(layoutParams);
        videoView.setVideoPath(videoUrl);
        // A position of 0, from a fresh start or nothing saved, skips the seek.
        if (seekPosition > 0) {
            videoView.seekTo(seekPosition);
        }
        videoView.requestFocus();

    }

    public static Intent newIntent(Context context, String videoUrl, String videoTitle) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_URL_KEY, videoUrl);
        intent.putExtra(VIDEO_TITLE_KEY, videoTitle);
        return intent;
    }

    //等待布局,对布局设置固定高度
    private void postInitVideoLayout() {
        // Posting to the view's queue defers initVideoLayout until after the view is laid out, so
        // getWidth reflects the measured size rather than 0.
        videoLayout.post(() -> initVideoLayout());
    }

    /**
     * 显示/隐藏标题栏
     *
     * @param isVisible true为显示，false为隐藏
     */
    private void setActionBarVisible(boolean isVisible) {
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and then nothing is
        // shown or hidden.
        if (supportActionBar != null) {
            if (isVisible) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While full-screen, Back only leaves full-screen; the activity closes only on a Back
        // press outside full-screen.
        if (this.isFullscreen) videoView.setFullscreen(false);
        else super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        // Both extras are null if the Intent was not built by newIntent.
        videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
        videoTitle = getIntent().getStringExtra(VIDEO_TITLE_KEY);
        videoLayout = findViewById(R.id.video_layout);
        videoView = findViewById(R.id.videoView);
        mediaController = findViewById(R.id.media_controller);
        backButton = findViewById(R.id.iv_back);

        videoView.setMediaController(mediaController);

        // Layout sizing is deferred while playback is started right away below.
        postInitVideoLayout();

        videoView.setVideoURI(Uri.parse(videoUrl));
        // Registers the callback whose onScaleChange keeps isFullscreen and the layout size in
        // step.
        videoView.setVideoViewCallback(videoViewCallback);
        videoView.start();

        mediaController.setTitle(videoTitle);
        backButton.setOnClickListener(view -> onBackButtonClick(view));

    }

    @Override
    public void onPause() {
        super.onPause();
        LogDispatcher.debug(TAG, "onPause ");
        // The position is saved only while playing, so pausing an already paused video keeps the
        // earlier seekPosition.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            LogDispatcher.debug(TAG, "onPause mSeekPosition=" + seekPosition);
            videoView.pause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogDispatcher.debug(TAG, "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // Stores seekPosition as last set in onPause, which can differ from the live position
        // logged above.
        outState.putInt(SEEK_POSITION_KEY_NAME, seekPosition);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which initVideoLayout treats as no seek.
        this.seekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY_NAME);
        LogDispatcher.debug(TAG, "onRestoreInstanceState Position=" + this.seekPosition);
    }

    private final UniversalVideoView.VideoViewCallback videoViewCallback = new UniversalVideoView.VideoViewCallback() {
        @Override
        public void onScaleChange(boolean isFullscreen) {
            VideoPlayActivity.this.isFullscreen = isFullscreen;
            // Full-screen makes the layout fill its parent and removes the back button from the
            // layout with GONE.
            if (isFullscreen) {
                ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayout.setLayoutParams(layoutParams);
                backButton.setVisibility(View.GONE);

            } else {
                // Leaving full-screen restores the height computed by initVideoLayout.
                ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = videoHeight;
                videoLayout.setLayoutParams(layoutParams);
                backButton.setVisibility(View.VISIBLE);
            }

            // The action bar is shown only when not full-screen.
            setActionBarVisible(!isFullscreen);
        }

        @Override
        public void onStart(MediaPlayer mp) {
            LogDispatcher.debug(TAG, "onStart UniversalVideoView callback");
        }

        @Override
        public void onPause(MediaPlayer mp) {

        }

        @Override
        public void onBufferingEnd(MediaPlayer mp) {
            LogDispatcher.debug(TAG, "onBufferingEnd UniversalVideoView callback");
        }

        @Override
        public void onBufferingStart(MediaPlayer mp) {
            LogDispatcher.debug(TAG, "onBufferingStart UniversalVideoView callback");
        }
    };
}
