/*
 * Holds one user's account and VIP fields and exposes vipstatus through VipStatusObject; the
 * companion constants name the numeric codes that vipstatus can carry.
 */
package com.torleren.bean.vip

import com.torleren.bean.VipStatusObject
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity

/**
 * name 用户姓名
username App端用户昵称
vipstatus 会员状态 13非会员，其余取值见伴生对象中的常量
etime 会员到期时间
type 账号类型
headimgurl 用户头像
 */
data class User(val etime: String?, val headimgurl: String?, val id: Int, val mid: Int, override val vipstatus: Int, val number: String, val name: String?, val member_icon: String?, val username: String?, val type: Int, val msg: String?, val userinfo: List<NewVipFeaturedStatusEquity>?) : VipStatusObject {
    /**
     * The six codes are distinct and run consecutively from 13 through 18, so any value outside
     * that range matches none of them.
     */
    companion object {
        const val NONE_VIP = 13
        const val BAIFUZHANG = 14
        const val YINYIQISHI = 15
        const val PLATINUM = 16
        const val HEIZUANXINGSHI = 17
        const val ZHIHUIYUANLAO = 18
    }
}
