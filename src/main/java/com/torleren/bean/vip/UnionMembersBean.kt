package com.torleren.bean.vip

/**
 * 联名会员兑换集合实体数对象
 *
 * @param cprice 应付价格
 * @param ctitle 商品标题
 * @param page 用于跳转的页面
 * @param price 商品单价
 * @param cover 商品封面Url
 * @param color 标题文案的颜色
 */
data class UnionMembersBean(
    val cprice: String = "",
    val ctitle: String = "",
    val page: String = "",
    val price: String = "",
    val cover: String = "",
    val color:String="#00000000"
)
