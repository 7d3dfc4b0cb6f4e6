/*
 * Helpers for video sources. They choose a live stream's play URL, label a downloaded file's
 * resolution, and check whether a download finished with its file on disk. getLocalResolution
 * first uses the stored VideoResolutionDefine, then a stored numeric code. Only if neither applies
 * does it read the file's metadata with MediaMetadataRetriever.
 */
package app.video;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.VideoResolutionDefine;
import com.torleren.util.LogDispatcher;

import java.io.File;

public class VideoSourceUtils {
    private static final String TAG = "KW_VideoPlayInfoModule";

    /**
     * When the first flag on info is set, the plain URL is used. Otherwise the RTMP address is
     * chosen only while the stream is live and that address is non-empty.
     */
    public static String getPlayUrl(LiveDetailInfo info) {
        if (info.isPolyvLive()) {
            return info.getUrl();
        }
        return !TextUtils.isEmpty(info.getRtmp()) && info.isLiving() ? info.getRtmp() : info.getUrl();
    }

    /**
     * 获取下载在本地的视频文件的清晰度标签
     *
     * @param downloadInfo 视频下载信息
     * @return 清晰度标签
     */
    @NonNull
    public static VideoResolutionDefine getLocalResolution(@NonNull VideoDownloadInfo downloadInfo) {
        VideoResolutionDefine videoResolution = downloadInfo.getVideoResolutionDefine();
        if (videoResolution != null) {
            return videoResolution;
        }
        // Stored codes 2 to 5 map directly to a label. Any other value falls through to probing
        // the file itself.
        int contentResolutionDefinition = downloadInfo.getSohuVideoResolution();
        switch (contentResolutionDefinition) {
            case 5:
                return VideoResolutionDefine.ORIGINAL;
            case 4:
                return VideoResolutionDefine.V1080;
            case 3:
                return VideoResolutionDefine.V720;
            case 2:
                return VideoResolutionDefine.V480;
            default:
                int resolutionHeight;
                int bitrate;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The path is the save directory and the media file name joined with the
                    // platform separator.
                    retriever.setDataSource(downloadInfo.getFileSaveDir() + File.separatorChar + downloadInfo.getMediaFile());
                    String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    // The smaller side is used, so a portrait 1080x1920 video yields 1080 and is
                    // labelled V1080.
                    resolutionHeight = Math.min(Integer.parseInt(heightStr), Integer.parseInt(widthStr));
                    bitrate = Integer.parseInt(bitrateStr);
                } catch (Exception e) {
                    LogDispatcher.warn(TAG, "getLocalOfflineVideoResolution: " + downloadInfo, e);
                    break;
                } finally {
                    // The retriever is released on every path, and errors from release itself are
                    // ignored.
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                // Above 8,000,000 bits per second the file is ORIGINAL whatever its size.
                // Otherwise the smaller side decides; for example, 1280x720 at 3 Mbps gives 720,
                // which is at least 640, so the result is V720.
                if (bitrate > 8000000) {
                    return VideoResolutionDefine.ORIGINAL;
                } else if (resolutionHeight >= 960) {
                    return VideoResolutionDefine.V1080;
                } else if (resolutionHeight >= 640) {
                    return VideoResolutionDefine.V720;
                } else {
                    return VideoResolutionDefine.V480;
                }
        }
        return VideoResolutionDefine.V720;
    }

    public static boolean isDownloadComplete(VideoDownloadInfo downloadInfo) {
        // Null info, a state other than SUCCESS, a null directory or file name, or a file that no
        // longer exists each yield false.
        if (downloadInfo != null &&
                downloadInfo.getState() == VideoDownloadState.SUCCESS &&
                downloadInfo.getFileSaveDir() != null &&
                downloadInfo.getMediaFile() != null &&
                new File(downloadInfo.getFileSaveDir(), downloadInfo.getMediaFile()).exists())
            return true;
        return false;
    }
}
