/*
 * Guide with a brief, a title and priced items; each field defaults to empty.
 */
package com.torleren.bean.vip

data class VipGuide(
    var brief: String = "",
    var item: List<Item> = emptyList(),
    var title: String = ""
) {
    data class Item(
        var title: String = "",
        var price: String = ""
    )
}
