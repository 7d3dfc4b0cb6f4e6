package com.torleren.bean.ticket

import android.os.Parcelable
import com.torleren.bean.user.BaseUser
import kotlinx.parcelize.Parcelize

/**
 * 门票信息
 */
@Parcelize
data class Ticket(
    /**
     * 门票可用状态：（购票前检查）
     * 0：不可购票
     * 1：可购票
     */
    val available: Int = 0,
    /**
     * 全部已购买的用户列表
     */
    val buyer: List<BaseUser>? = null,
    /**
     * 已购买门票的用户列表展示文案
     */
    val buyer_tips: String? = null,
    /**
     * 门票ID
     */
    val id: String = "",
    /**
     * 门票名称
     */
    val name: String? = null,
    /**
     * 门票价格
     */
    val price: Float = 0F,
    /**
     * 门票剩余数量
     */
    val remain_num: Int = 0,
    /**
     * 已出售的数量
     */
    val sale_num: Int = 0,
    /**
     * 门票类型：
     * 1：普通门票
     * 2：兑换门票 （不是折扣）
     * 3：见面会会员等级
     */
    val type: Int = 0,
    /**
     * 门票提示文案
     */
    val tips: String? = null,
    /**
     * 门票不可购票时，显示的文案
     */
    val unavailableMsg: String? = null,
    /**
     * 用户已经持有的门票数量
     */
    val bought_num: Int = 0,
    /**
     * 商户类型：
     * show-show票务
     * hall-会展
     */
    val act_type: String? = null,
    /**
     * 门票弹窗信息
     */
    val popup: TicketPopup? = null,
    /**
     * 是否可兑换，1为可以兑换
     */
    val can_exchange: Int = 0,
    /**
     * 举办日期
     */
    val date: String? = null
) : Parcelable {
    /**
     * Codes stored in `type`; the default 0 matches none of them. In the checks below, any nonzero
     * `available` counts as buyable, but `can_exchange` must equal exactly 1. A default-built
     * ticket (remain_num 0, available 0) reads as sold out and not buyable, and a negative
     * remain_num also counts as sold out.
     */
    companion object {
        /** 1：普通门票 **/
        const val TYPE_TICKET = 1

        /** 2：兑换门票 （不是折扣） **/
        const val TYPE_EXCHANGE = 2

        /** 3：见面会会员等级 **/
        const val TYPE_VIPMEETING = 3
    }

    /**
     * @return 是否可购票
     */
    fun isBuyTickets(): Boolean = available != 0

    /**
     * @return 是否可兑换
     */
    fun isExchangeTicket(): Boolean = can_exchange == 1

    /**
     * @return 是否已兑换或已购买
     */
    fun isExchangedOrBought(): Boolean = bought_num > 0

    /**
     * @return 是否卖完了
     */
    fun isSellOut(): Boolean = remain_num <= 0
}
