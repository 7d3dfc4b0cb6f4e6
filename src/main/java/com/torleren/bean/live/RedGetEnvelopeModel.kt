/*
 * Red envelope grab result: every text field defaults to empty and the Int price defaults to zero.
 */
package com.torleren.bean.live

data class RedGetEnvelopeModel(
        val explain: String = "",
        val nowinningprompt : String = "",//未中奖提示
        val page : String = "",
        val price : Int = 0,//中奖金额
        val title : String = ""
)
