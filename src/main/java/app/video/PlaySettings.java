/*
 * Reads video playback preferences from the app's default SharedPreferences and builds the
 * resolution choices for a play-info result. buildResolutionOptions keeps the non-null URLs of the
 * result in level order 0 to 4, pairs each with the name at that level's index in a string array,
 * and picks the default selection from the saved level returned by getSavedResolutionIndex. The
 * level constants serve as indices into both resolution string arrays, and the saved entry-value
 * index is compared directly with them, so the two arrays must stay in this level order.
 */
package app.video;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.math.MathUtils;
import androidx.preference.PreferenceManager;

import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.component_base.R;

import java.util.ArrayList;
import java.util.List;

public class PlaySettings {

    /**
     * Stores the application context rather than the one passed in, so an instance does not keep
     * an Activity alive.
     */
    private final SharedPreferences preferences;
    private final Context appContext;

    public PlaySettings(Context context) {
        this.appContext = context.getApplicationContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Level constants, used both as indices into the resolution arrays and as the values compared
     * during selection.
     */
    public static final int DEFAULT_LEVEL = 0; // 0: 默认清晰度
    public static final int MEDIUM_LEVEL = 1; // 1: 标清
    public static final int HIGH_LEVEL = 2; // 2: 高清
    public static final int ULTRA_LEVEL = 3; // 3: 超清
    public static final int ORIGINAL_LEVEL = 4; // 4: 原画

    /**
     * 获取用于展示的清晰度选项
     */
    public static ResolutionOptions buildResolutionOptions(Context context, VideoPlayInfoResult result) {
        String[] entries = context.getResources().getStringArray(R.array.settings_common_videoResolution_entries);
        // Three parallel lists, where the same index describes one available option: its URL, its
        // display name and its level.
        List<String> urlArray = new ArrayList<>(entries.length);
        List<String> nameArray = new ArrayList<>(entries.length);
        List<Integer> levelArray = new ArrayList<>();

        // 将可用的清晰度选项添加到数组和列表中
        if (result.getDefaultResult() != null) {
            nameArray.add(entries[DEFAULT_LEVEL]);
            urlArray.add(result.getDefaultResult());
            levelArray.add(DEFAULT_LEVEL);
        }
        if (result.getMedium() != null) {
            nameArray.add(entries[MEDIUM_LEVEL]);
            urlArray.add(result.getMedium());
            levelArray.add(MEDIUM_LEVEL);
        }
        if (result.getHigh() != null) {
            nameArray.add(entries[HIGH_LEVEL]);
            urlArray.add(result.getHigh());
            levelArray.add(HIGH_LEVEL);
        }
        if (result.getUltra() != null) {
            nameArray.add(entries[ULTRA_LEVEL]);
            urlArray.add(result.getUltra());
            levelArray.add(ULTRA_LEVEL);
        }
        if (result.getOriginal() != null) {
            nameArray.add(entries[ORIGINAL_LEVEL]);
            urlArray.add(result.getOriginal());
            levelArray.add(ORIGINAL_LEVEL);
        }

        // 获取首选清晰度的索引
        int preferredResolutionIndex = new PlaySettings(context).getSavedResolutionIndex();

        // 从列表中查找小于等于preferredResolutionIndex的最大索引
        int found = -1;
        // Picks the highest available level not above the preferred one. For example, with levels
        // [0,2,4] available and preferred 3, the scan sees 4 (too high) and then 2, so found
        // becomes 1, the HIGH entry.
        for (int index = levelArray.size() - 1; index >= 0; index--) {
            Integer level = levelArray.get(index);
            if (level <= preferredResolutionIndex) {
                found = index;
                break;
            }
        }
        // 如果未找到，从头开始遍历查找第一个大于等于preferredResolutionIndex的元素
        if (found == -1)
            for (int index = 0; index < levelArray.size(); index++) {
                Integer level = levelArray.get(index);
                if (level >= preferredResolutionIndex) {
                    found = index;
                    break;
                }
            }

        // 返回清晰度选项实例
        String[] url = urlArray.toArray(new String[urlArray.size()]);
        String[] name = nameArray.toArray(new String[nameArray.size()]);
        // With empty arrays found is -1 and the max bound is -1. clamp checks the lower bound
        // first and so yields 0.
        int defaultSelected = MathUtils.clamp(found, 0, name.length - 1);
        return new ResolutionOptions(url, name, defaultSelected);
    }

    public static String[] getResolutionEntries(Context context) {
        return context.getResources().getStringArray(R.array.settings_common_videoResolution_entries);
    }

    /**
     * 清除所有的SharedPreferences设置
     */
    public void clearPreferences() {
        // Clears every key in the default preferences file, not only the ones read here. apply
        // writes the change asynchronously.
        preferences.edit().clear().apply();
    }

    /**
     * 获取已保存的清晰度索引
     */
    public int getSavedResolutionIndex() {
        // The saved string under "video_resolution_2" is matched against entryValues. When nothing
        // is saved, or the saved value matches no entry, the last index is returned.
        String[] resolutionValues = appContext.getResources().getStringArray(R.array.settings_common_videoResolution_entryValues);
        String saved = preferences.getString("video_resolution_2", resolutionValues[resolutionValues.length - 1]);
        for (int i = 0, length = resolutionValues.length; i < length; i++) {
            String resolutionValue = resolutionValues[i];
            if (saved.equals(resolutionValue)) {
                return i;
            }
        }
        return resolutionValues.length - 1;
    }

    /**
     * 是否允许移动网络
     */
    public boolean isAllowMobileNetwork() {
        return preferences.getBoolean("allow_mobile_network", true);
    }

    /**
     * 是否自动播放在Wi-Fi下
     */
    public boolean isAutoPlayInWifi() {
        return preferences.getBoolean("auto_play_in_wifi", true);
    }

    /**
     * 视频宽高比是否匹配
     */
    public boolean isVideoAspectRatioMatch() {
        return preferences.getBoolean("video_aspect_ratio_match", false);
    }
}
