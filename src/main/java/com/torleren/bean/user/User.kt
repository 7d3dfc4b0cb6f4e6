package com.torleren.bean.user

import com.torleren.bean.VipStatusObject

/**
 * 用户基本信息
 *
 * @param uid 用户ID
 * @param username 用户昵称
 * @param headimgurl 用户头像
 * @param signature 个性签名
 * @param ssid 用户ssid
 * @param oldssid 上一次用户ssid
 * @param sex 性别
 * @param province 地区-省
 * @param city 地区-城市
 * @param mobile 当前绑定的手机号
 */
data class User(
    var uid: Int = 0,
    var username: String? = null,
    var headimgurl: String? = null,
    var signature: String? = null,
    var ssid: String? = null,
    var oldssid: String? = null,
    var sex: String? = null,
    var province: String? = null,
    var city: String? = null,
    var mobile: String? = null,
    override var vipstatus: Int = 0,
    var mid: Int = 13,
    /**
     * 登录信息
     */
    var info: UserAccountBindInfo? = null
) : VipStatusObject {

    /**
     * The copy does not take mid or welfare. mid falls back to 13 and welfare to 0, whatever the
     * source held.
     */
    constructor(user: User) : this(
        user.uid, user.username, user.headimgurl, user.signature,
        user.ssid, user.oldssid, user.sex,
        user.province, user.city, user.mobile,
        user.vipstatus, info = user.info
    )

    var welfare = 0

    /**
     * A blank number such as "  " counts as no mobile, the same as null or empty.
     */
    fun hasMobile(): Boolean = !mobile.isNullOrBlank()

}
