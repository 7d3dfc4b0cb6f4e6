/*
 * Bus event telling a session's player to refresh its play URL info. The info comes either from a
 * fresh API result or from a fallback URL wrapped in a new result.
 */
package com.torleren.bean.event;

import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.util.RxBus;

/**
 * 请求视频播放器刷新 url信息
 */
public final class VideoPlayUrlInfoRefreshEvent implements RxBus.Event {

    public final boolean isOffline;
    public final long sessionId;
    public final VideoPlayInfoResult playInfoResult;

    /**
     * @param urlString    默认值（网络服务异常时检查本地是否有）
     */
    public VideoPlayUrlInfoRefreshEvent(boolean isOffline, String urlString, long sessionId) {
        // Keeps the offline flag as given and wraps urlString in a new result as its default
        // value.
        this.isOffline = isOffline;
        this.sessionId = sessionId;
        this.playInfoResult = new VideoPlayInfoResult();
        this.playInfoResult.setDefaultResult(urlString);
    }

    @Override
    public String toString() {
        return "VideoPlayUrlInfoRefreshEvent{" +
                "isOffline=" + isOffline +
                ", sessionId=" + sessionId +
                ", playInfoResult=" + playInfoResult +
                '}';
    }
    /**
     * 刷新
     *
     * @param playInfoResult 更新时 ApiResult
     */
    public VideoPlayUrlInfoRefreshEvent(VideoPlayInfoResult playInfoResult, long sessionId) {
        // Takes the API result as it is and always marks the event as online, since only the other
        // constructor accepts an offline flag.
        this.sessionId = sessionId;
        this.playInfoResult = playInfoResult;
        this.isOffline = false;
    }
}
