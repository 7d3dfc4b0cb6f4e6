/*
 * Maps a live detail's action string to a status text resource, and derives the bookable and
 * clipped checks from the same data.
 */
package com.torleren.ui.liveDetail.list;

import androidx.annotation.StringRes;

import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.component_base.R;

public class LiveDetailStatus {

    @StringRes
    public static int getStatusRes(LiveDetailInfo liveInfo) {
        if (liveInfo == null) {
            return closedRes;
        } else if ("timing".equals(liveInfo.getAction())) {
            return liveInfo.isReservation() ? isBookedRes : canBookingRes;
        } else if ("live".equals(liveInfo.getAction())) {
            return livingRes;
        } else if ("record".equals(liveInfo.getAction())) {
            return closedRes;
        } else {
            return closedRes;
        }
    }

    /**
     * Example: action "timing", not living and reserved gives isBookedRes, so the result is true;
     * action "live" gives livingRes, so it is false.
     */
    public static boolean isBookable(LiveDetailInfo liveInfo) {
        if (liveInfo == null || liveInfo.isLiving()) {
            return false;
        }
        final int statusRes = getStatusRes(liveInfo);
        return statusRes == canBookingRes || statusRes == isBookedRes;
    }

    /**
     * Checks only the action, so a clipped detail still gets closedRes from getStatusRes.
     */
    public static boolean isClipped(LiveDetailInfo liveInfo) {
        if (liveInfo == null) {
            return false;
        }
        return "clipped".equals(liveInfo.getAction());
    }

    public static final int canBookingRes = R.string.live_can_booking;
    public static final int isBookedRes = R.string.live_is_booked;
    public static final int livingRes = R.string.live_living;
    public static final int closedRes = R.string.live_closed;
}
