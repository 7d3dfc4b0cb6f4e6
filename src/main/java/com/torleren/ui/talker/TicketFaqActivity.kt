package com.torleren.ui.talker

import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.webview.BaseWebViewActivity

/**
 * 兑换门票说明页
 */
internal class TicketFaqActivity : BaseWebViewActivity() {
    /** 初始URL*/
    override fun getInitialTitle(): String =
        "${UrlConstants.h5BaseUrl}v3/static-page/protocol/exchange-ticket?disableShare=1"

}
