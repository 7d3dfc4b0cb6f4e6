/*
 * Holds one ticket order as a parcelable data class with mutable fields. Its integer status is
 * compared against the companion constants to decide whether payment is still pending.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketOrder(
    override var id: Int = 0,

    var order_no: String? = null,
    var total_amount: Float = 0f,
    var num: String? = null,
    var ctime: String? = null,
    var times: String? = null,
    var start_time: String? = null,
    var status: Int = 0,
    var title: String? = null,
    var cover: String? = null,
    var qrcode: String? = null,
    var address: String? = null
) : Parcelable, IdGetter {

    /**
     * True only when status is 0 (WAIT_PAY). Status 1, status 2 and any other code give false.
     */
    val isWaitingPay get() = status == WAIT_PAY

    companion object {
        const val WAIT_PAY = 0
        const val SUCCESS = 1
        const val CLOSE = 2
    }
}
