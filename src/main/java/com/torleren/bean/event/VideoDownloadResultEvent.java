/*
 * Snapshot of one video's download state, speed, total size and downloaded size, read from a
 * VideoDownloadInfo when the event is built. These final fields keep those values even if the info
 * object changes later.
 */
package com.torleren.bean.event;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;

/**
 * 视频下载回调
 */
public final class VideoDownloadResultEvent {

    /**
     * 视频id
     */

    public final int videoId;
    /**
     * 缓存状态
     */

    public final VideoDownloadState state;
    /**
     * 缓存速率
     */

    public final int downloadSpeed;
    /**
     * 视频文件大小
     */
    public final long fileLength;
    /**
     * 当前缓存的大小
     */
    public final long progress;

    public VideoDownloadResultEvent(VideoDownloadInfo info) {
        // The id comes from the nested video detail, so both info and its detail must be non-null.
        this.videoId = info.getVideoDetailInfo().getId();
        state = info.getState();
        downloadSpeed = info.getDownloadSpeed();
        fileLength = info.getFileLength();
        progress = info.getProgress();
    }
}
