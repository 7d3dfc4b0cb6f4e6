package com.torleren.bean.vip

import android.os.Parcelable
import com.torleren.bean.VipStatusObject
import kotlinx.parcelize.Parcelize

/**
 * 会员用户信息
 */
@Parcelize
data class VipMemberUserInfoBean(
    val piao: String? = null,
    val video: String? = null,
    val course: String? = null,
    val speech: String? = null,
    val validity: String? = null,
    val member_icon: String? = null,
    val vip_name: String? = null,
    override var vipstatus: Int = 0,
    val mid: Int = 13,
    val autopay: Int = 0,//是否连续包月，1连续包月
    val video_upflag: String? = null,//视频升级判断标志
    val course_upflag: String? = null,//课件升级判断标志
    val speech_upflag: String? = null//演讲升级判断标志
) : VipStatusObject, Parcelable {

    /**
     * 是否连续包月
     */
    val isAutoPay get() = autopay == 1
}
