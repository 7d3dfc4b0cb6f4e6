/*
 * Bus event asking the player session named by sessionId to refresh its video info.
 */
package com.torleren.bean.event;

import com.torleren.util.RxBus;

/**
 * 请求播放器的视频信息刷新事件
 */
public final class RequestRefreshVideoInfoEvent implements RxBus.Event {

    public final long sessionId;

    public RequestRefreshVideoInfoEvent(long sessionId) {
        this.sessionId = sessionId;
    }
}
