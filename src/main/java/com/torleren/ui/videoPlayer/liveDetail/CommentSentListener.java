package com.torleren.ui.videoPlayer.liveDetail;

/**
 * 问答发出后呼叫
 */
public interface CommentSentListener {

    /**
     * 评论（问答）
     *
     * @param comment 评论内容
     */
    void onCommentSent(String comment);

}
