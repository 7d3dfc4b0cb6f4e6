/*
 * Serves as the abstract content view of the floating player. It inflates a layout chosen by the
 * subclass and finds the video view, the state label and the black cover by id. Subclasses supply
 * every player operation. bindVideo stores the detail and start position, then builds play info on
 * an IO thread through the model. On the main thread the result is stored, a loading state is
 * shown and loadAndPlay is called. Errors and playback events reach the PlaybackCallback set with
 * setListener, which must be set before any event fires.
 */
package com.torleren.services.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.services.PlaybackCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseFloatVideoContentLayout<VideoDetail extends BaseVideoDetailInfo, VideoPlayInfo, VideoView extends View> extends FrameLayout {
    public final TextView stateText;
    public final View blackView;
    public final VideoView videoView;
    /**
     * Start position in ms given to bindVideo, read by loadAndPlay implementations to seek after
     * starting.
     */
    public int playPosition;

    public VideoDetail videoDetail;
    public VideoPlayInfo playInfo;

    private PlaybackCallback listener;

    private Disposable playInfoDisposable;

    @LayoutRes
    public abstract int getLayoutId();

    public BaseFloatVideoContentLayout(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);

        // getLayoutId runs during the superclass constructor, before subclass field initializers,
        // so it must return a constant. The layout must contain video_view, video_state and
        // view_black, or those fields are null.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        videoView = findViewById(R.id.video_view);
        stateText = findViewById(R.id.video_state);
        blackView = findViewById(R.id.view_black);
    }

    public abstract boolean isPrepared();

    public abstract boolean isPlaying();

    public abstract int getBufferPercentage();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract float getSpeed();

    public abstract void seekTo(int msec);

    public abstract boolean setPlaybackSpeed(float speed);

    public abstract void loadAndPlay();

    public abstract void play();

    public abstract void releasePlayer();

    public abstract void pausePlayback();

    public final void notifyError(String message) {
        // listener is dereferenced without a null check, which is why setListener has to be called
        // before playback starts.
        listener.onEvent(message);
    }

    public final void notifyStateSaved() {
        listener.onStop();
    }

    public final void notifyStateChanged() {
        listener.onStart();
    }

    private Object buildPlayInfo(FloatVideoWindowService.AbstractFloatVideoModel model) throws Exception {
        return model.covertToPlayInfo(this.getContext(), videoDetail);
    }

    private void onPlayInfoReady(Object playInfo) throws Exception {
        // Unchecked cast. The object comes from the model's covertToPlayInfo, so its runtime type
        // is whatever that model returns.
        this.playInfo = (VideoPlayInfo) playInfo;
        // 获取资源成功，准备loading
        showLoading();
    }

    private void onPlayInfoError(Throwable throwable) throws Exception {
        notifyError(throwable.getMessage());
        RxJavaUtil.ignoreError(throwable);
    }

    /**
     * retry(3) resubscribes after a failure, so covertToPlayInfo can run up to four times before
     * onPlayInfoError receives the last error. Both handlers run on the main thread, where
     * touching views is allowed.
     */
    @SuppressLint("CheckResult")
    public void bindVideo(@NonNull VideoDetail videoDetail, int position,
                          @NonNull FloatVideoWindowService.AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> model) {
        // Must be set before subscribing, because loadAndPlay reads playPosition and videoDetail
        // once the play info arrives.
        this.playPosition = position;
        this.videoDetail = videoDetail;
        // Play info is built from the model and delivered to onPlayInfoReady, or to
        // onPlayInfoError on failure. The returned subscription is disposed when the view is detached.
        playInfoDisposable = Single.fromCallable(() -> buildPlayInfo(model))
                .subscribeOn(Schedulers.io())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseFloatVideoContentLayout.this::onPlayInfoReady,
                        BaseFloatVideoContentLayout.this::onPlayInfoError);
    }

    /**
     * Places the icon above the text and makes the label visible. It stays shown until a subclass
     * hides it.
     */
    public void showState(@DrawableRes int resId, @StringRes int textResId) {
        stateText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        stateText.setText(textResId);
        stateText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(stateText, VISIBLE);
    }

    private void showLoading() {
        // Runs only after playInfo has been stored, so loadAndPlay can read it.
        showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        loadAndPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null when bindVideo was never called on this view.
        if (playInfoDisposable != null) {
            playInfoDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    //===============================emit event to window====================================//

    public void setListener(PlaybackCallback listener) {
        this.listener = listener;
    }
}
