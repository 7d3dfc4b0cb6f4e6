/*
 * Opens a web view screen whose initial title value is built from the H5 base address plus a
 * static coupon page path with disableShare=1.
 */
package com.torleren.ui.liveEvents

import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.webview.BaseWebViewActivity

class CouponFaqActivity : BaseWebViewActivity() {

    override fun getInitialTitle(): String {
        return UrlConstants.h5BaseUrl + "v3/static-page/protocol/coupon?disableShare=1"
    }

}
