package com.torleren.base.app

import android.content.Context
import android.content.Intent
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.video.LiveDetailInfo

/**
 * 详情页面意图创建。
 */
interface DetailIntentFactory {

    /**
     * 创建视频详情页面意图。
     */
    fun createDetailIntent(context: Context, detailInfo: LiveDetailInfo): Intent

    /**
     * 创建带票券的详情页面意图。
     */
    fun createTicketIntent(
        context: Context,
        detailInfo: GotoSiteDetailSection,
        ticket: Ticket,
        ticketNumber: Int
    ): Intent
}
