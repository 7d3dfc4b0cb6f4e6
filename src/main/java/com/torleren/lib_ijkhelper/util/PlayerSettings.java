/*
 * Chooses which player engine should open a URI, and reads the user's preferred engine from the
 * default shared preferences. detectPlayerType works from the URI alone, in this order: local file
 * URLs, a player query override, the scheme, then the path extension. The remaining getters return
 * fixed values and read no preferences.
 */
package com.torleren.lib_ijkhelper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.preference.PreferenceManager;

public class PlayerSettings {


    public static final int PLAYER_AUTO = 0;

    public static final int PLAYER_SYSTEM = 1;

    public static final int PLAYER_IJK = 2;

    public static final int PLAYER_EXO = 3;

    private final SharedPreferences preferences;

    public PlayerSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 自动识别播放器
     *
     * <p>IJKPlayer
     * <p> rtmp
     * <p> mp4,mp3,m3u8
     * <p> 本地文件(m3u8 除外)
     * <p>
     * <p>ExoPlayer
     * <p> 其他
     */
    public static int detectPlayerType(Uri uri) {
        // 是本地文件直接处理使用 IjkMediaPlayer,HLS 使用 ExoPlayer 播放
        if (URLUtil.isFileUrl(uri.toString())) {
            return "m3u8".equals(getFileExtension(uri)) ? PLAYER_EXO : PLAYER_IJK;
        }
        String scheme = uri.getScheme();// 提取scheme,可以知道是不是http或https
        String extension = getFileExtension(uri);
        String player = uri.getQueryParameter("player");
        if ("ijk".equals(player)) {
            return PLAYER_IJK;
        }
        if ("exo".equals(player)) {
            return PLAYER_EXO;
        }
        if ("system".equals(player)) {
            return PLAYER_SYSTEM;
        }

        // Scheme-less input reaches this branch first, so /sdcard/a.mp4 returns PLAYER_EXO even
        // though its extension is mp4.
        if (TextUtils.isEmpty(scheme) || "file".equalsIgnoreCase(scheme)) {
            return PLAYER_EXO;
        } else if ("rtmp".equalsIgnoreCase(scheme)) {
            return PLAYER_IJK;
        } else if ("m3u8".equals(extension) || "mp4".equals(extension) || "mp3".equals(extension)) {
            // 是hls或者mp4,mp3等多媒体文件。则使用IjkPlayer播放
            return PLAYER_IJK;
        } else {
            // Extensions are matched case-sensitively, so an http path ending in .MP4 ends up
            // here.
            return PLAYER_EXO;
        }
    }

    /**
     * 获取文件扩展名
     */
    private static String getFileExtension(Uri uri) {
        String filename = uri.toString();
        if (filename.startsWith("/")) {
            uri = Uri.parse("file://" + filename);
        }

        String[] pathArr = uri.getEncodedPath().split("\\.");
        // Gives the text after the last dot in the encoded path, not lowercased; a path with no
        // dot gives an empty string. For example, /v/a.b.mp4 splits into three parts and returns
        // mp4.
        return pathArr.length > 1 ? pathArr[pathArr.length - 1] : "";
    }

    public int getPlayerType() {
        // An unset key yields "0", which is PLAYER_AUTO. Text that is not a number falls back to
        // PLAYER_SYSTEM, and any other integer is returned unchecked.
        String videoAccelerationOpen = preferences.getString("video_player", "0");
        int playType;
        try {
            playType = Integer.parseInt(videoAccelerationOpen);
        } catch (NumberFormatException e) {
            playType = PLAYER_SYSTEM;
        }
        return playType;
    }

    public boolean isMediaCodecEnabled() {
        return false;
    }


    public boolean isAccurateSeekEnabled() {
        return true;
    }

    public boolean isLowLatencyEnabled() {
        return false;
    }


    public boolean isSurfaceRendering() {
        return false;
    }


    public boolean isSubtitleEnabled() {
        return true;
    }


    public boolean isNetworkWarningEnabled() {
        return true;
    }


    public String getOverrideUrl() {
        return "";
    }


    public boolean isHttpDnsEnabled() {
        return false;
    }


    public boolean isAutoRotateEnabled() {
        return true;
    }


    public boolean isDebugEnabled() {
        return false;
    }


    public boolean isLoopEnabled() {
        return false;
    }

}
