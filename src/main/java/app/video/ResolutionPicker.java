/*
 * Chooses which resolution URL of a play-info result to play, starting from the saved preferred
 * level. findAvailableLevel first searches downward from that level and searches upward only when
 * nothing at or below it exists. getUrlForLevel then maps the chosen level to the matching getter.
 */
package app.video;

import android.content.Context;

import androidx.annotation.Nullable;

import com.torleren.bean.result.VideoPlayInfoResult;

/**
 * 分辨率选择器
 */
public class ResolutionPicker {

    /**
     * 找到一个可用级别。
     */
    public static int findAvailableLevel(Context context, VideoPlayInfoResult resolvedVideoUrl) {
        // For example, with preferred 3 and only levels {1,4} present, the downward loop checks 3
        // and 2, then stops at 1. With preferred 2 and only {4} present, the downward loop runs
        // out at 0, and the upward loop then checks 2 and 3 and stops at 4.
        final int preferredLevel = new PlaySettings(context).getSavedResolutionIndex();
        int level = preferredLevel;
        // 向下查找。
        for (; !hasLevel(resolvedVideoUrl, level); level--) {
            if (level == PlaySettings.DEFAULT_LEVEL) {
                break;
            }
        }
        // 向上查找。
        if (level == PlaySettings.DEFAULT_LEVEL && !hasLevel(resolvedVideoUrl, level))
            for (level = preferredLevel; !hasLevel(resolvedVideoUrl, level); level++) {
                // The upward search stops at ORIGINAL_LEVEL. If no level is present, that level is
                // returned and its URL lookup then gives null.
                if (level >= PlaySettings.ORIGINAL_LEVEL) {
                    break;
                }
            }
        return level;
    }

    /**
     * 获取可用于的播放的Url。
     *
     * @param resolvedVideoUrls 解析后的播放地址
     */
    @Nullable
    public static String getUrlForPreferredLevel(Context context, VideoPlayInfoResult resolvedVideoUrls) {
        // Returns null when no resolution URL is present at any level.
        return getUrlForLevel(resolvedVideoUrls, findAvailableLevel(context, resolvedVideoUrls));
    }

    @Nullable
    private static String getUrlForLevel(VideoPlayInfoResult resolvedVideoUrls, int level) {
        // Levels outside 0 to 4 map to null.
        switch (level) {
            default:
                return null;
            case PlaySettings.DEFAULT_LEVEL:
                return resolvedVideoUrls.getDefaultResult();
            case PlaySettings.MEDIUM_LEVEL:
                return resolvedVideoUrls.getMedium();
            case PlaySettings.HIGH_LEVEL:
                return resolvedVideoUrls.getHigh();
            case PlaySettings.ULTRA_LEVEL:
                return resolvedVideoUrls.getUltra();
            case PlaySettings.ORIGINAL_LEVEL:
                return resolvedVideoUrls.getOriginal();
        }
    }

    /**
     * A level counts as available when its getter returns a non-null URL.
     */
    private static boolean hasLevel(VideoPlayInfoResult resolvedVideoUrls, int level) {
        switch (level) {
            default:
                return false;
            case PlaySettings.DEFAULT_LEVEL:
                return resolvedVideoUrls.getDefaultResult() != null;
            case PlaySettings.MEDIUM_LEVEL:
                return resolvedVideoUrls.getMedium() != null;
            case PlaySettings.HIGH_LEVEL:
                return resolvedVideoUrls.getHigh() != null;
            case PlaySettings.ULTRA_LEVEL:
                return resolvedVideoUrls.getUltra() != null;
            case PlaySettings.ORIGINAL_LEVEL:
                return resolvedVideoUrls.getOriginal() != null;
        }
    }
}
