/*
 * Reports a loaded page of comments from ChatHistoryLoader, or that the server returned none.
 */
package com.torleren.ui.videoPlayer.verticalLive.liveDetail;

import com.torleren.bean.live.LiveComment;

import java.util.List;

interface HistoryCallback {
    void onCommentsLoaded(List<LiveComment> commentList);

    void onEmpty();
}
