// Stand-in for the Polyv live cloud-class SDK's
// com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView (the SDK is a vendor
// AAR that no registry serves; its player is native): a plain video view over the stand-in ijkplayer
// (tv.danmaku.ijk.media.player.IjkMediaPlayer), which decodes and draws nothing and takes the duration
// from the media's header. playByMode(params, mode) reports onPreparing, plays the subclass's source
// (sourceOf(params), on the stand-in server) and reports onPrepared, then onPlay, when it starts (start()
// reports onPlay again); start, pause,
// seekTo, position and duration go to the player. A bound PPT view is told play/pause/seek and shown
// (showPPTView(VISIBLE)) once the video is prepared; without one the PPT listener hears INVISIBLE.
// P: the params it plays; M: what it knows of the channel (getModleVO()).
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public abstract class PolyvCommonVideoView<P extends PolyvBaseVideoParams, M> extends FrameLayout
        implements MediaController.MediaPlayerControl {
    private IjkMediaPlayer ijkMediaPlayer;
    private IPolyvVideoViewListenerEvent.OnPreparedListener onPreparedListener;
    private IPolyvVideoViewListenerEvent.OnPPTShowListener onPPTShowListener;
    private IPolyvVideoViewListenerEvent.OnErrorListener onErrorListener;
    private IPolyvVideoViewListenerEvent.OnCompletionListener onCompletionListener;
    private IPolyvVideoViewListenerEvent.OnVideoPlayListener onVideoPlayListener;
    private IPolyvPPTView pptView;
    private P params;
    private int aspectRatio;
    private int bufferPercentage;
    private boolean prepared;
    private float speed = 1f;

    public PolyvCommonVideoView(Context context) {
        this(context, null);
    }

    public PolyvCommonVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvCommonVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /** The URL that the params name on the stand-in server. */
    protected abstract String sourceOf(P params);

    /** Called when the source can't be played; the default reports nothing more. */
    protected void onSourceError(int what, int extra) {
    }

    /** Called when the source ends. */
    protected void onSourceEnd() {
    }

    public abstract M getModleVO();

    public P getParams() {
        return params;
    }

    public IjkMediaPlayer getIjkMediaPlayer() {
        return ijkMediaPlayer;
    }

    public void playByMode(P params, int playMode) {
        this.params = params;
        releasePlayer();
        prepared = false;
        if (onPreparedListener != null) {
            onPreparedListener.onPreparing();
        }
        IjkMediaPlayer player = new IjkMediaPlayer();
        ijkMediaPlayer = player;
        player.setSpeed(speed);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (onPPTShowListener != null) {
                onPPTShowListener.showPPTView(pptView != null ? View.VISIBLE : View.INVISIBLE);
            }
            if (pptView != null) {
                pptView.play(null);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (onVideoPlayListener != null) {
                onVideoPlayListener.onPlay(true);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        player.setOnErrorListener((mp, what, extra) -> {
            onSourceError(what, extra);
            if (onErrorListener != null) {
                onErrorListener.onError(what, extra);
            }
            return true;
        });
        player.setOnCompletionListener(mp -> {
            onSourceEnd();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        try {
            player.setDataSource(sourceOf(params));
            player.prepareAsync();
        } catch (Exception e) {
            onSourceError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            if (onErrorListener != null) {
                onErrorListener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void bindPPTView(IPolyvPPTView pptView) {
        this.pptView = pptView;
    }

    public void setOnPreparedListener(IPolyvVideoViewListenerEvent.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnPPTShowListener(IPolyvVideoViewListenerEvent.OnPPTShowListener listener) {
        onPPTShowListener = listener;
    }

    public void setOnErrorListener(IPolyvVideoViewListenerEvent.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(IPolyvVideoViewListenerEvent.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnVideoPlayListener(IPolyvVideoViewListenerEvent.OnVideoPlayListener listener) {
        onVideoPlayListener = listener;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer != null && ijkMediaPlayer.isPlaying();
    }

    @Override
    public void start() {
        if (ijkMediaPlayer != null && prepared) {
            ijkMediaPlayer.start();
            if (pptView != null) {
                pptView.play(null);
            }
            if (onVideoPlayListener != null) {
                onVideoPlayListener.onPlay(false);
            }
        }
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer != null && prepared) {
            ijkMediaPlayer.pause();
            if (pptView != null) {
                pptView.pause(null);
            }
        }
    }

    @Override
    public void seekTo(int msec) {
        if (ijkMediaPlayer != null && prepared) {
            ijkMediaPlayer.seekTo(msec);
            if (pptView != null) {
                pptView.seek(String.valueOf(msec));
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        return ijkMediaPlayer == null ? 0 : (int) ijkMediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return ijkMediaPlayer == null ? 0 : (int) ijkMediaPlayer.getDuration();
    }

    /** Playback speed, kept for the players made later too. */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        return prepared;
    }

    @Override
    public boolean canSeekBackward() {
        return prepared;
    }

    @Override
    public boolean canSeekForward() {
        return prepared;
    }

    @Override
    public int getAudioSessionId() {
        return ijkMediaPlayer == null ? 0 : ijkMediaPlayer.getAudioSessionId();
    }

    private void releasePlayer() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
            ijkMediaPlayer = null;
        }
    }

    public void release(boolean clearView) {
        releasePlayer();
        prepared = false;
        bufferPercentage = 0;
    }

    public void destroy() {
        release(true);
        onPreparedListener = null;
        onPPTShowListener = null;
        onErrorListener = null;
        onCompletionListener = null;
        onVideoPlayListener = null;
        pptView = null;
    }
}
