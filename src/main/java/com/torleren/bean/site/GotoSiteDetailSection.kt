/*
 * Parcelable data class holding one site event's detail, with defaults on every field so an object
 * built without some keys gets empty strings, zeros or empty lists instead of nulls on non-null
 * fields. It meets VipStatusObject by overriding vipstatus. gpsLatLon is worked out lazily on
 * first read and is left out of the parcel, so an unparcelled copy works it out again from gps.
 */
package com.torleren.bean.site

import android.os.Parcelable
import com.torleren.bean.VipStatusObject
import com.torleren.bean.main.MainRecommendDomain
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GotoSiteDetailSection(
    val address: String = "",
    val aid: String = "",
    val begin_date: String = "",
    val category: List<MainRecommendDomain> = listOf(),
    val cover: String = "",
    val cover_show: String = "",
    val is_program: Int = 0,
    val thumb: String = "",
    val gps: String? = "",
    val id: Int = 0,
    val price: Number = 0.0,
    val signup_status: Int = 0,
    val summary: String = "",
    val talker: List<GotoSiteDetailTalkerBean> = listOf(),
    val title: String = "",
    val video: List<GotoSiteDetailVideoBean> = listOf(),
    val convertible: Int = 0,
    override val vipstatus: Int = 0,
    val send_ticket: GoSiteSendTicket?=null,
    val show_buy_tips: Int = 0,
    val buy_vip: GoSiteBuyVip?=null,
    val subscription_msg: String? = null,
    val act_type: String? = "",
    val field_name:String? = "",
    val prompt: Int = 0,
    val exchange_name: String ="",
    val surplus_count: Int = 0,
) : Parcelable,
    VipStatusObject {
    // gps holds "lon,lat"; yields [lat, lon], or null for online events and malformed values
    @IgnoredOnParcel
    val gpsLatLon: DoubleArray? by lazy {
        if ("线上" == address) return@lazy null
        // Exactly two comma parts are required: "116.4,39.9" gives [39.9, 116.4], while "1,2,3",
        // "" (one part) or a null gps give null.
        gps?.split(",")?.takeIf { it.size == 2 }?.let {
            try {
                // A part that doesn't parse as a number makes the whole result null.
                doubleArrayOf(it[1].toDouble(), it[0].toDouble())
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
    /**
     * The title bar is hidden when subscription_msg is null or an empty string.
     */
    fun isTitleBarHide():Boolean {
        return  subscription_msg.isNullOrEmpty()
    }

    companion object {
        const val SIGN_END = 0
        const val SIGN_JUST_NOW = 1
        const val SIGN_NOT_ARRIVED = 2

        const val ACT_TYPE_SUPER_METTEM = "1"
        const val ACT_TYPE_SPEECH = "2"
        const val ACT_TYPE_FAST_SPEECH = "3"
        const val ACT_TYPE_THEMATIC_SHARE = "4"
    }
}
