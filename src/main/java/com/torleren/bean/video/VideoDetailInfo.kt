/*
 * Holds a video or live item's detail as Gson fills it from JSON, where several counters accept
 * alternate key names. It is also Parcelable so it can be passed between Android components.
 * Favorite and like states are stored as ints and exposed as booleans, and pay type and
 * playability are derived from `video_payment` together with the VIP status check.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.VipStatusObject
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.user.Talker
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties to the Parcel, so everything declared in the
 * body is dropped.
 */
@Parcelize
data class VideoDetailInfo(
    override var id: Int = 0,
    override val cover: String? = null,
    override val url: String? = null,
    override val title: String? = null,
    override val summary: String? = null,
    val video_url: VideoResolution? = null,
    val update_time: String? = null,
    val create_time: String? = null,
    val type: Int = 0,
    val source_id: Int = -1,
    val mp3: String? = null,
    val talker: Talker? = null,
    val publisher: Publisher? = null,
    val duration: String? = null,
    @SerializedName("commentcounter")
    val commentCounter: String? = null,
    @SerializedName("favoritecounter")
    var favoriteCounter: String? = null,
    @SerializedName(alternate = ["like_num"], value = "like_count")
    var likeCount: String? = null,
    @SerializedName("sharecounter")
    var shareCounter: String? = null,
    @SerializedName(
        alternate = ["play_count", "play_num", "views_number"],
        value = "viewcounter"
    )
    val viewCounter: String? = null,
    val paper_id: String? = null,
    private var is_favorite: Int = 0,
    private var is_like: Int = 0,
    val recommend: List<VideoDetailInfo>? = null,
    override var vipstatus: Int = 0,
    var speechData: VideoParentLiveSpeechInfo? = null,
    val video_payment: LivePayInfo? = null,
) : BaseVideoDetailInfo, Parcelable, VipStatusObject, PayTypeInterface {

    /**
     * Falls back to 0 when no payment info is present.
     */
    override val payType: Int
        get() = video_payment?.pay_type ?: 0

    /**
     * 是否允许播放
     *
     * 付费 并且 （不是vip 或者 vip过期）不允许播放（返回false）否则返回true
     */
    fun isAllowPlay(): Boolean =
        !(video_payment != null && video_payment.needPay(isVipValid(), false))

    /**
     * Not written to the Parcel, so after unparceling this is null. Only this class can assign it.
     */
    @IgnoredOnParcel
    var advertising: Advertising? = null
        private set

    @IgnoredOnParcel
    var header_ad: HeaderAd? = null
        private set

    /**
     * Only exactly 1 counts as favorite; any other value, such as 2, reads as false.
     */
    fun isFavorite(): Boolean = is_favorite == 1
    fun setIsFavorite(isFavorite: Boolean) {
        // Normalizes to the same 1/0 encoding that `isFavorite` reads.
        is_favorite = if (isFavorite) 1 else 0
    }

    /**
     * Stored with the same 1/0 encoding as `is_favorite`.
     */
    fun setIsLike(isLike: Boolean) {
        is_like = if (isLike) 1 else 0
    }

    /**
     * Values for `type`. Its default of 0 matches neither constant.
     */
    companion object {

        /**
         * 直播类型
         */
        const val TYPE_LIVING = 1

        /**
         * 视频类型
         */
        const val TYPE_VIDEO = 2

        const val SOURCE_SOHU = 3
    }
}
