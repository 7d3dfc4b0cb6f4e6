/*
 * Bundles two equity lists, privileges, VIP info and a price explanation as one value.
 */
package com.torleren.bean.vip

data class VipUpdate(
    val equity: List<PrivilegeAll>,
    val current_equity: List<PrivilegeAll>,
    val privilege: List<NewPrivilege>,
    val vip_info: VipUpdateInfo,
    val price_explain: PriceExplain
)
