// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.process.LelinkSdkManager
// (the SDK is a vendor AAR that no registry serves; a cast device is not rebuilt). The SDK's own
// LelinkSdkService hands every binder call to it.
//
// What it does: a browse finds one stand-in receiver (RECEIVER: "Stand-in receiver" at 127.0.0.1,
// type Lelink, online) and reports it with result code 1. connect() to it reports onConnect(info, 1);
// to any other receiver onDisconnect(info, 212010, 212011) (connect failed); disConnect() reports
// onDisconnect(info, 212000, 0). startPlayMedia() makes the receiver play the URL with the stand-in
// ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer, whose duration comes from the media's
// header) and reports onLoading, then onStart; every second while playing onPositionUpdate(duration,
// position) in seconds; pause/resume/seekTo/stopPlay report onPause/onStart/onSeekComplete/onStop;
// the end reports onCompletion, a failure onError(what, extra) with the player's codes. Volume steps
// by 10 of 100 and is reported as a fraction. Mirroring, ads, pin codes, QR codes, NFC, short URLs
// and cloud mirroring are not rebuilt: they report nothing found, or an error for mirroring.
// Every listener is called on the main thread.
package com.hpplay.sdk.source.process;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.LogCallback;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.IDebugAVListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.IRelevantInfoListener;
import com.hpplay.sdk.source.api.InteractiveAdListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.ICreatePinCodeListener;
import com.hpplay.sdk.source.browse.api.ICreateShortUrlListener;
import com.hpplay.sdk.source.browse.api.IParceResultListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.common.store.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class LelinkSdkManager {
    public static final LelinkServiceInfo RECEIVER = new LelinkServiceInfo("Stand-in receiver", "127.0.0.1", "Lelink", true);
    /** onError what/extra when mirroring is asked for: the stand-in can't mirror the screen. */
    public static final int MIRROR_ERROR = 211000, MIRROR_ERROR_UNSUPPORTED = 211001;
    /** onError what/extra when media is pushed with no connected receiver. */
    public static final int PUSH_ERROR = 210000, PUSH_ERROR_NOT_CONNECTED = 210001;

    private static final LelinkSdkManager INSTANCE = new LelinkSdkManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable positionTick = this::reportPosition;
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private final Map<Integer, Object[]> options = new HashMap<>();

    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playerListener;
    private IMediaPlayer player;
    private int volume = 50;
    private boolean debug;

    public static LelinkSdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, String appId, String secretKey, String lelinkUuid, String userId, String development) {
    }

    public void startGetPhoneState(Context context) {
    }

    // --- browse ---

    public void setBrowseListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void browse() {
        handler.post(() -> {
            if (browseListener != null) {
                browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, Collections.singletonList(RECEIVER));
            }
        });
    }

    public void stopBrowse() {
    }

    // --- connection ---

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void connect(LelinkServiceInfo info) {
        handler.post(() -> {
            if (RECEIVER.equals(info)) {
                if (!connected.contains(info)) {
                    connected.add(info);
                }
                if (connectListener != null) {
                    connectListener.onConnect(info, 1);
                }
            } else if (connectListener != null) {
                connectListener.onDisconnect(info, IConnectListener.CONNECT_ERROR_FAILED, IConnectListener.CONNECT_ERROR_IO);
            }
        });
    }

    public boolean disConnect(LelinkServiceInfo info) {
        if (!connected.contains(info)) {
            return false;
        }
        handler.post(() -> {
            if (connected.remove(info)) {
                stopPlay();
                if (connectListener != null) {
                    connectListener.onDisconnect(info, IConnectListener.CONNECT_INFO_DISCONNECT, 0);
                }
            }
        });
        return true;
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>(connected);
    }

    public boolean setLelinkServiceInfoOption(int api, LelinkServiceInfo info) {
        return false;
    }

    public boolean canPlayLocalMedia(LelinkServiceInfo info) {
        return RECEIVER.equals(info);
    }

    public boolean canPlayScreen(LelinkServiceInfo info) {
        return false;
    }

    // --- playback on the receiver ---

    public void setPlayerListener(ILelinkPlayerListener listener) {
        playerListener = listener;
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        startPlayMedia(info.getLelinkServiceInfo(), info.getUrl(), info.getType(), false, info.getStartPosition());
    }

    public void startPlayMedia(LelinkServiceInfo info, String url, int type, boolean isLocalH5Resource) {
        startPlayMedia(info, url, type, isLocalH5Resource, 0);
    }

    private void startPlayMedia(LelinkServiceInfo info, String url, int type, boolean isLocalH5Resource, int startSeconds) {
        handler.post(() -> {
            releasePlayer();
            if (connected.isEmpty() || (info != null && !connected.contains(info))) {
                if (playerListener != null) {
                    playerListener.onError(PUSH_ERROR, PUSH_ERROR_NOT_CONNECTED);
                }
                return;
            }
            IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
            player = mediaPlayer;
            mediaPlayer.setOnPreparedListener(mp -> {
                if (startSeconds > 0) {
                    mp.seekTo(startSeconds * 1000L);
                }
                mp.start();
                if (playerListener != null) {
                    playerListener.onStart();
                }
                reportPosition();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                handler.removeCallbacks(positionTick);
                if (playerListener != null) {
                    playerListener.onCompletion();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                handler.removeCallbacks(positionTick);
                if (playerListener != null) {
                    playerListener.onError(what, extra);
                }
                return true;
            });
            if (playerListener != null) {
                playerListener.onLoading();
            }
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                if (playerListener != null) {
                    playerListener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
                }
            }
        });
    }

    public void startMirror(Context context, LelinkPlayerInfo info) {
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onError(MIRROR_ERROR, MIRROR_ERROR_UNSUPPORTED);
            }
        });
    }

    private void reportPosition() {
        handler.removeCallbacks(positionTick);
        if (player == null || !player.isPlaying()) {
            return;
        }
        if (playerListener != null) {
            playerListener.onPositionUpdate(player.getDuration() / 1000, player.getCurrentPosition() / 1000);
        }
        handler.postDelayed(positionTick, 1000);
    }

    public void pause() {
        handler.post(() -> {
            if (player != null && player.isPlaying()) {
                player.pause();
                handler.removeCallbacks(positionTick);
                if (playerListener != null) {
                    playerListener.onPause();
                }
            }
        });
    }

    public void resume() {
        handler.post(() -> {
            if (player != null && !player.isPlaying()) {
                try {
                    player.start();
                } catch (IllegalStateException e) {
                    return;
                }
                if (playerListener != null) {
                    playerListener.onStart();
                }
                reportPosition();
            }
        });
    }

    public void seekTo(int seconds) {
        handler.post(() -> {
            if (player == null) {
                return;
            }
            try {
                player.seekTo(seconds * 1000L);
            } catch (IllegalStateException e) {
                return;
            }
            if (playerListener != null) {
                playerListener.onSeekComplete(seconds);
            }
        });
    }

    public void stopPlay() {
        handler.post(() -> {
            if (player != null) {
                releasePlayer();
                if (playerListener != null) {
                    playerListener.onStop();
                }
            }
        });
    }

    private void releasePlayer() {
        handler.removeCallbacks(positionTick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onVolumeChanged(this.volume / 100f);
            }
        });
    }

    public void addVolume() {
        setVolume(volume + 10);
    }

    public void subVolume() {
        setVolume(volume - 10);
    }

    // --- what the stand-in does not rebuild ---

    public void isDebug(boolean debug) {
        this.debug = debug;
    }

    public void isDebugTimestamp(boolean debug) {
        Session.getInstance().setDebugTimestamp(debug);
    }

    public void setOption(int api, Object... values) {
        options.put(api, values);
    }

    public int getOption(int api) {
        return options.containsKey(api) ? 1 : 0;
    }

    public String getSDKInfos(int api) {
        return null;
    }

    public void addNfcTagToLelinkServiceInfo(Intent intent, IParceResultListener listener) {
        handler.post(() -> listener.onParceResult(0, null));
    }

    public boolean writeDeviceDataToNfcCard(Intent intent, String json) {
        return false;
    }

    public void addPinCodeToLelinkServiceInfo(String pinCode, IParceResultListener listener) {
        handler.post(() -> listener.onParceResult(0, null));
    }

    public void addQRCodeToLelinkServiceInfo(String code, IParceResultListener listener) {
        handler.post(() -> listener.onParceResult(0, null));
    }

    public void createShortUrl(ICreateShortUrlListener listener) {
        handler.post(() -> listener.onCreateShortUrl(null));
    }

    public void createPinCode(ICreatePinCodeListener listener) {
        handler.post(() -> listener.onCreatePinCode(null));
    }

    public void setLogCallback(LogCallback callback) {
    }

    public void setRelevantInfoListener(IRelevantInfoListener listener) {
    }

    public void setInteractiveListener(InteractiveAdListener listener) {
    }

    public void setDebugAVListener(IDebugAVListener listener) {
    }

    public void updatePCMData(int index, int length, int type, byte[] data, int channel, int seq) {
    }

    public void addCloudMirrorDevice(List<LelinkServiceInfo> infos) {
    }

    public void onInteractiveAdShow(AdInfo adInfo, int elapsedSecond) {
    }

    public void onInteractiveAdClosed(AdInfo adInfo, int totalSecond, int elapsedSecond) {
    }
}
