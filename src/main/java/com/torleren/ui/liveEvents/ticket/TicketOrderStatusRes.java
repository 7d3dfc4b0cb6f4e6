/*
 * Maps a ticket order's numeric status to its display string: 0 is waiting for payment, 1 is
 * success, 2 is closed.
 */
package com.torleren.ui.liveEvents.ticket;

import androidx.annotation.StringRes;

import com.torleren.bean.ticket.TicketOrder;
import com.torleren.component_list.R;

public class TicketOrderStatusRes {
    /**
     * 获取订单状态描述
     */
    @StringRes
    public static int getStatusTextRes(TicketOrder ticketOrder) {
        switch (ticketOrder.getStatus()) {
            case 1:
                return R.string.ticketOrder_success;
            case 0:
                return R.string.ticketOrder_waitPay;
            case 2:
                return R.string.ticketOrder_close;
            default:
                // Any other status gives 0, which is not a valid string resource id.
                return 0;
        }
    }
}
