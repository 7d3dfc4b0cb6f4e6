/*
 * Describes one preferential ticket entry and supplies the members that DeleteMode and
 * TicketInterface declare.
 */
package com.torleren.bean.vip.newVip.assets

import androidx.databinding.ObservableBoolean
import com.torleren.bean.DeleteMode
import com.torleren.bean.TicketInterface

/**
 * Because delete lives in the class body, equals, hashCode and copy ignore it, and every copy
 * starts unselected.
 */
data class AssetsPreferentialSection (
    val id: String? = null,
    override val time: String = "",
    override val tips: String = "",
    override val title: String = "",
    override val num: String = "", //RMB面值
    val page: String? = null,
    val price: String? = null, //票的原价
    val msg: String? = null,  //消息内容

    val status: Int = 0
):DeleteMode,TicketInterface{
    // 编辑状态
    override val delete: ObservableBoolean = ObservableBoolean(false)
}
