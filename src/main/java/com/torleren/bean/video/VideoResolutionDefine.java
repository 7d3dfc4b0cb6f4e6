/*
 * Maps each video quality level to a user-visible string resource and a getter that reads that
 * level's source from a VideoResolution, so a constant can be applied to a VideoResolution
 * directly as a function. The two static helpers use that function to test which levels have a
 * non-empty source: one picks a single level to play, and the other lists every level that has a
 * source.
 */
package com.torleren.bean.video;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.annotations.JsonAdapter;
import com.torleren.bean.R;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import kotlin.jvm.functions.Function1;

/**
 * 视频清晰度标准定义
 *
 */
@JsonAdapter(VideoResolutionDefineTypeAdapter.class)
public enum VideoResolutionDefine implements Function1<VideoResolution, String> {
    /**
     * Constants are declared from highest to lowest quality, and both static helpers depend on
     * this order: the fallback loop scans it backwards, and the available list keeps it as is.
     */
    ORIGINAL(R.string.videoResolution_original, VideoResolution::getOriginal),
    V1080(R.string.videoResolution_V1080, VideoResolution::getV1080),
    V720(R.string.videoResolution_V720, VideoResolution::getV720),
    V480(R.string.videoResolution_V480, VideoResolution::getV480);

    /** 默认推荐播放的清晰度 */
    public static final VideoResolutionDefine RECOMMEND = V480;
    /** 用户可见名称Res */
    @StringRes
    public final int userVisibleNameRes;
    /**
     * Reads this level's source string from a VideoResolution; invoke delegates here, and a null
     * or empty result means the level is unavailable.
     */
    private final Function1<VideoResolution, String> resolutionField;

    VideoResolutionDefine(@StringRes int userVisibleNameRes, Function1<VideoResolution, String> resolutionField) {
        this.userVisibleNameRes = userVisibleNameRes;
        this.resolutionField = resolutionField;
    }

    /**
     * 查询与给定VideoResolution和preferResolutionLevel最接近的有效的VideoResolutionDefine
     * @param videoResolution 视频清晰度信息
     * @param preferResolutionLevel 首选清晰度
     * @return 最接近的有效的VideoResolutionDefine
     */
    @Nonnull
    public static VideoResolutionDefine findMatchResolutionDefine(VideoResolution videoResolution, VideoResolutionDefine preferResolutionLevel) {
        //优先查询本地下载对应的清晰度
        VideoResolutionDefine localOfflineResolutionDefine = videoResolution.getLocalOfflineResolutionDefine();
        // A locally downloaded level wins even when the preferred level also has an online source.
        if (localOfflineResolutionDefine != null) {
            return localOfflineResolutionDefine;
        }
        //优先查找到自身
        if (!TextUtils.isEmpty(preferResolutionLevel.invoke(videoResolution))) {
            return preferResolutionLevel;
        }
        //查找到默认推荐的
        if (!TextUtils.isEmpty(RECOMMEND.invoke(videoResolution))) {
            return RECOMMEND;
        }
        //从最低分辨率开始查找可用的
        VideoResolutionDefine[] values = values();
        // Scans from the last constant (the lowest quality) back toward ORIGINAL and returns the
        // first level with a source. For example, if only ORIGINAL and V1080 are set, V1080 is
        // returned.
        for (int i = values.length - 1; i >= 0; i--) {
            VideoResolutionDefine resolutionLevel = values[i];
            if (!TextUtils.isEmpty(resolutionLevel.invoke(videoResolution))) {
                return resolutionLevel;
            }
        }

        // This is reached only when no level has a source, so the caller still gets a non-null
        // value, but invoke on it yields nothing.
        return preferResolutionLevel;
    }

    /**
     * @param videoResolution 视频清晰度信息
     * @return 可以的VideoResolutionDefine列表（按清晰度降序排序）
     */
    public static VideoResolutionDefine[] getAvailableVideoResolutionDefines(VideoResolution videoResolution) {
        List<VideoResolutionDefine> newList = new ArrayList<>();
        for (VideoResolutionDefine resolutionDefine : values()) {
            if (!TextUtils.isEmpty(resolutionDefine.invoke(videoResolution))) {
                newList.add(resolutionDefine);
            }
        }
        // Order follows values(), so for instance V1080 and V480 come out as [V1080, V480]; if no
        // level has a source, the array is empty.
        return newList.toArray(new VideoResolutionDefine[]{});
    }

    @Nullable
    @Override
    public String invoke(@Nonnull VideoResolution input) {
        return resolutionField.invoke(input);
    }
}
