package com.torleren.bean.talker

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.bean.PaymentCellInterface
import com.torleren.bean.course.CourseInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.user.Talker

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, so a property added here is carried
 * along when the bean is passed around. The snake_case names match the JSON keys, and
 * SerializedName maps the rest. talkerObj's Expose only takes effect under a Gson built with
 * excludeFieldsWithoutExposeAnnotation.
 */
@Parcelize
data class TalkerDetailSectionBean(
    var cover_v2: String?,
    override var id: Int,
    override var limit_free: Int = 0,
    @SerializedName("media_type")
    override val mediaType: String?,
    override var mfree: Int = 0,
    @SerializedName("name")
    override val talkerName: String?,
    override var price: String?,
    @SerializedName("studynum")
    override val studyNum: String?,
    @Expose(deserialize = false)
    override var talkerObj: Talker?,
    override var total_amount: String?,
    @SerializedName("total_course")
    override val totalCourse: Int = 0,
    var play_num: String?,
    override var cover: String?,
    var duration: String?,
    var page: String?,
    override var summary: String?,
    override var title: String?,
    var address: String?,
    var begin_date: String?,
    var category: List<MainRecommendDomain>?,
    override var url: String?,
    @SerializedName("comment_num")
    override val commentNum: String?,
    override var likeCount: String?,
    override var is_like: Int,
    @SerializedName("jump_entry")
    override val jumpEntry: List<BaseTikTokVideoInfo.JumpEntry>?,
    var scene_show: String?,
) : Parcelable, BaseTikTokVideoInfo, CourseInterface, PaymentCellInterface {
    /** The Java like toggles set the flag under this name. */
    fun set_like(value: Int) {
        is_like = value
    }
}
