/*
 * Carries the comment and notice counts for the main screen's unread badge. count returns their
 * sum.
 */
package com.torleren.bean.event;

import com.torleren.bean.NotifyBadge;

/**
 * 主界面未读未读总数改变事件
 */
public final class MainNotifyBadgeRefreshEvent {

    /**
     * 评论和回复
     */
    public final int comment;
    public final int notice;

    public MainNotifyBadgeRefreshEvent() {
        this(null);
    }

    public int count() {
        return comment + notice;
    }

    /**
     * A null badge, which the no-argument constructor passes, gives zero for both counts, so count
     * returns 0.
     */
    public MainNotifyBadgeRefreshEvent(NotifyBadge badge) {
        this.comment = badge != null ? badge.getNotice_comment_num() : 0;
        this.notice = badge != null ? badge.getNotice_num() : 0;
    }
}
