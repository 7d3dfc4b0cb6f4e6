package com.torleren.component_live

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.DetailIntentFactory
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.liveDetail.pay.TicketPayActivity
import com.torleren.ui.videoPlayer.liveDetail.IjkLiveDetailActivity
import com.torleren.ui.videoPlayer.verticalLive.VerticalLiveDetailActivity

/**
 * 直播间详情页 Provider 实现
 *
 * 负责创建直播间详情页的 Intent，
 * 根据直播类型（竖屏/横屏）选择对应的 Activity。
 */
@Route(path = "/liveDetail/iProvider")
class LiveDetailProviderImpl : IProvider, DetailIntentFactory {

    override fun init(context: Context?) {
    }

    /**
     * 创建详情页 Intent
     *
     * 根据直播配置的 orientation 字段决定：
     * - portrait: 竖屏直播间
     * - 其他: 横屏/默认直播间
     *
     * @param context 上下文
     * @param detailInfo 直播详情信息
     * @return 直播间详情页 Intent
     */
    override fun createDetailIntent(context: Context, detailInfo: LiveDetailInfo): Intent {
        // Exact, case-sensitive match; null or any other orientation value opens the
        // landscape/default room.
        return if (detailInfo.orientation == "portrait") {
            VerticalLiveDetailActivity.buildIntent(context, detailInfo)
        } else {
            // The landscape/default room is built with the talker variant of the intent.
            IjkLiveDetailActivity.createIntentWithTalker(context, detailInfo)
        }
    }

    /**
     * 创建票务购买页 Intent
     *
     * @param context 上下文
     * @param detailInfo 详情数据
     * @param ticket 票务信息
     * @param ticketNumber 票数
     * @return 票务购买页 Intent
     */
    override fun createTicketIntent(context: Context, detailInfo: GotoSiteDetailSection, ticket: Ticket, ticketNumber: Int): Intent {
        // The ticket count and section data are passed unchanged; no checks happen here.
        return TicketPayActivity.createIntent(context, detailInfo, ticket, ticketNumber)
    }
}
