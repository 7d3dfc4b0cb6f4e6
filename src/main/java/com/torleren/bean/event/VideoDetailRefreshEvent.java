/*
 * Bus event delivering detail data of any type to the player session it names.
 */
package com.torleren.bean.event;

import com.torleren.util.RxBus;

/**
 * 视频详情刷新回调
 */
public final class VideoDetailRefreshEvent<T> implements RxBus.Event {

    public final long sessionId;
    public final T detailInfo;

    public VideoDetailRefreshEvent(long sessionId, T detailInfo) {
        this.sessionId = sessionId;
        this.detailInfo = detailInfo;
    }

    @Override
    public String toString() {
        // Builds its text from detailInfo's own toString, so detailInfo must be non-null here.
        return "VideoDetailRefreshEvent " + detailInfo.toString();
    }
}
