package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 微信支付返回数据
 */
@Parcelize
class WeixinPayInfo(
    var appId: String? = null,
    var nonceStr: String? = null,
    var prepayId: String? = null,
    var timeStamp: String? = null,
    var sign: String? = null
) : Parcelable
