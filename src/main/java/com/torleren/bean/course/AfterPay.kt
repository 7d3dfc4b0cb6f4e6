/*
 * Holds a post-payment status code and an optional message.
 */
package com.torleren.bean.course

data class AfterPay(
    var sub_status: Int = 0,
    var msg: String? = null
){
    //sub_status: 1  表示有需要展示的提示信息
    fun hasMsg(): Boolean {
        // Ignores msg itself, so this holds even when msg is null.
        return this.sub_status==1
    }
}
