/*
 * Holds one live session as a Gson-mapped, Parcelable data class, and derives display and state
 * values from its raw fields. Most fields are read-only, but reservation, ask state, problem,
 * like, questionnaire, id and vipstatus can change after parsing. Derived properties compare
 * fields against the companion constants: action against the status strings, platform against the
 * Polyv code, isAsk against the ask codes. Pricing and pay checks go through livePay, and choose
 * between the VIP and the normal path using isVipValid().
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.LiveCellInterface
import com.torleren.bean.VipStatusObject
import com.torleren.bean.user.BaseUser
import com.torleren.bean.user.Talker
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Gson fills beginDate from either the "begin_date" or the "start_time" JSON key. Every field has
 * a default, so keys missing from the JSON keep those defaults.
 */
@Parcelize
data class LiveDetailInfo(
    override var id: Int = 0,
    override val cover: String? = null,
    override val url: String? = null,
    override val title: String? = null,
    override val summary: String? = null,
    val summary_img: String? = null,
    val rtmp: String? = null,
    val times: String? = null,
    @SerializedName(
        value = "begin_date",
        alternate = ["start_time"]
    )
    override val beginDate: String? = null,
    val begin_time: String? = null,
    val begin_timestamp: Long = 0,
    var is_reservation: Int = 0,//是否预约 1预约过
    val address: String? = null,
    val gps: String? = null,
    val viewcounter: String? = null,
    val rnum: String? = null,

    override val action: String = "", //live timing clipped record
    val record: Int = 0, //是否有回放记录
    val talkers: List<Talker>? = null,
    val group: List<LiveDetailInfo>? = null,

    override var vipstatus: Int = 0,
    val livePay: LivePayInfo? = null,
    /**
     * 录播和正播的温馨提示
     */
    val rtips: String? = null,

    /**
     * 录播看的人
     */
    val rperson: List<BaseUser>? = null,
    /**
     * 直播预约人数
     * 开播时显示观看人数
     */
    val hot: Number? = null,
    /**
     * 是否可以提问
     * 1可以 0不可以 -1需要vip -2直播间方未开启
     */
    var isAsk: Int = 0,
    /**
     * 问题id
     */
    var problem: String? = null,
    /**
     * 直播总时长
     */
    val live_time: Int = 0,
    /**
     * 直播平台信息 2 保利威
     */
    val platform: Int = 1,
    /**
     * 保利威的直播频道
     */
    val channel: String? = null,
    /**
     * 直播场景, 保利威专用
     */
    val scene: String? = null,
    /**
     * PVID
     */
    val pvid: String? = null,
    /**
     * Akkadu直播room字段
     */
    val akkaduRoom: String? = null,

    /**
     * 是否可以回看和切换直播流 1表示可以 否则不可以
     */
    val switchable: Int = 0,

    /**
     * 下课后问答
     */
    var questionnaire: List<Questionnaire>? = null,
    /**
     * VIP用户私聊提示
     */
    val privateChatPrompt: LiveDetailVipUpdata? = null,

    /**
     * 直播横竖屏状态
     */
    val orientation: String? = null,
    val icon: String? = null,
    /**
     * 公告
     */
    val announcement: String? = null,
    /**
     * 竖屏UI专用summary
     */
    val portrait_summary: String? = null,
    val portrait_summary_img: String? = null,

    /**
     * 是否已经点过赞
     */
    var like: Int = 0,
    /**
     * 是否可以连麦, 1可以
     */
    val canLinkMic: Int = 0,
    /**
     * 直播限定VIP等级
     */
    val limitVip: Int = 0,
    /**
     * 相关讲师
     */
    val relatedTalker_page: String? = null,

    /**
     *  挂钩平台标题
     */
    val hookupplatform_title: String? = null,
    /**
     *  挂钩平台link链接
     */
    val hookupplatform_url: String? = null

) : BaseVideoDetailInfo, Parcelable, VipStatusObject, LiveCellInterface {
    /**
     * 由gps字段("经度,纬度")解析出的[纬度, 经度]，线上直播或格式不对时为null
     */
    @IgnoredOnParcel
    val gpsLatLon by lazy {
        // An address equal to the online marker gives null whatever gps holds. gpsLatLon is lazy
        // and excluded from the parcel, so it is rebuilt on first access after unparceling.
        // Because address and gps are read-only, the cached result stays valid.
        if ("线上" == address) {
            null
        } else {
            // gps is read as "longitude,latitude" and flipped into [latitude, longitude]. For
            // example, "121.47,31.23" becomes doubleArrayOf(31.23, 121.47).
            gps?.split(",")?.let {
                // Only exactly two comma-separated parts are accepted. Both "1,2,3" and "5" give
                // null.
                if (it.size != 2) {
                    null
                } else {
                    try {
                        // Index 1 comes first, so the array order is latitude then longitude, the
                        // reverse of the text.
                        doubleArrayOf(it[1].toDouble(), it[0].toDouble())
                    } catch (e: NumberFormatException) {
                        // A non-numeric part, such as "abc,31.2", gives null instead of throwing.
                        null
                    }
                }
            }
        }
    }

    // Without livePay the pay type falls back to 2.
    override val payType: Int
        get() = livePay?.pay_type ?: 2

    /**
     * 票价, VIP有效时取VIP票价
     */
    val price: String
        get() {
            // isVipValid() decides which price is shown: the vipTicket price when VIP is valid,
            // otherwise the normal ticket price.
            return if (isVipValid()) {
                livePay?.vipTicket?.price.toString()
            } else {
                livePay?.ticket?.price.toString()
            }
        }

    /**
     * 开播时间
     */
    val startTime: String?
        get() = if (begin_time.isNullOrBlank()) {
            // With no begin_time, only beginDate is shown. With beginDate "Mon" and begin_time
            // "20:00", the result is "Mon - 20:00".
            beginDate
        } else {
            "$beginDate - $begin_time"
        }

    /**
     * 没有关联讲师时为true
     */
    val isCancelNotShow: Boolean
        get() {
            // Null, empty and whitespace-only relatedTalker_page values all count as no related
            // talker.
            return relatedTalker_page.isNullOrBlank()
        }


    val isLink: Boolean
        get() {
            // Only a canLinkMic of exactly 1 enables linking the mic. 0 and any other value do
            // not.
            return canLinkMic == 1
        }

    /**
     * 正在直播
     */
    val isLiving: Boolean
        get() = action == LIVING

    /**
     * Polyv直播
     */
    val isPolyvLive: Boolean
        get() = platform == PLATFORM_POLYV

    /**
     * 是否预约
     */
    val isReservation: Boolean
        get() = is_reservation == 1

    /**
     * 是否需要付费观看
     */
    fun needPayToPlay(): Boolean =
        livePay?.needPay(isVipValid(), action == RECORD) ?: false

    // The Boolean overload stores 1 for true and 0 for false, so isReservation reads it back
    // unchanged.
    fun setIs_reservation(is_reservation: Boolean) {
        this.is_reservation = if (is_reservation) 1 else 0
    }

    // The Int overload stores the value as given. isReservation is true only for 1, so any other
    // number reads as not reserved.
    fun setIs_reservation(is_reservation: Int) {
        this.is_reservation = is_reservation
    }

    // The status strings are compared against action, PLATFORM_POLYV against platform (which
    // defaults to 1, so a session is not Polyv by default), and the ASK codes against isAsk.
    companion object {
        /**
         * 问题: VIP等级不够
         */
        const val ASK_NEED_HIGH_VIP_LEVEL = -1

        /**
         * 问题: 直播功能未开启
         */
        const val ASK_DISABLE_BY_LIVE = -2

        /**
         * 直播状态: 直播中
         */
        const val LIVING = "live"

        /**
         * 直播状态: 计划中
         */
        const val TIMING = "timing"

        /**
         * 直播状态: 回放剪辑中
         */
        const val CLIPPED = "clipped"

        /**
         * 直播状态: 回放
         */
        const val RECORD = "record"

        /**
         * 直播平台: 保利威
         */
        const val PLATFORM_POLYV = 2

        /**
         * 直播间版本: Polyv直播间 alone模板
         */
        const val SCENE_POLYV_ALONE = "alone"

        /**
         * 直播间版本: Polyv直播间 topClass模板
         */
        const val SCENE_POLYV_TOP_CLASS = "topclass"

        /**
         * 直播间版本: Polyv直播间 ppt模板
         */
        const val SCENE_POLYV_PPT = "ppt"

        /**
         * 直播画面方向: 竖版
         */
        const val ORIENTATION_PORTRAIT = "portrait"

        /**
         * 直播画面方向: 横版
         */
        const val ORIENTATION_LANDSCAPE = "landscape"
    }

}
