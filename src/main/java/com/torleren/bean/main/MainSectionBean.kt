package com.torleren.bean.main

import android.os.Parcelable
import com.torleren.bean.AdIdAble
import com.torleren.bean.CategoryTagDetailInterface
import com.torleren.bean.ListDetailInterface
import com.torleren.bean.LiveCellInterface
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.PriceInterface
import com.torleren.bean.VideoDetailInterface
import com.torleren.bean.course.CourseInterface
import com.torleren.bean.video.SpeechNewInfo
import kotlinx.parcelize.Parcelize

/**
 * @param title 标题
 */
@Parcelize
data class MainSectionBean constructor(
    val id: Int = 0,
    override val title: String? = null,
    override val cover: String? = null,
    override val duration: String? = null,
    override val category_tags: List<MainRecommendDomain>? = null,
    var page: String? = null,
    @com.google.gson.annotations.SerializedName("begin_date")
    override val beginDate: String? = null,
    val address: String? = null,
    val brief: String? = null,
    @com.google.gson.annotations.SerializedName(
        alternate = ["talker_name"],
        value = "name"
    )
    override val talkerName: String? = null,
    val icon: String? = null,
    val summary: String? = null,
    val data: List<SpeechNewInfo> = emptyList(),
    val video_number: String? = null,
    override val price: String? = null,
    override val total_amount: String? = null,
    override val mfree: Int = 0,
    override val limit_free: Int = 0,
    @com.google.gson.annotations.SerializedName("studynum")
    override val studyNum: String? = null,
    @com.google.gson.annotations.SerializedName("media_type")
    override val mediaType: String? = null,
    @com.google.gson.annotations.SerializedName("total_course")
    override val totalCourse: Int = -1,
    override val ad_id: String? = null,
    val video_cover: String? = null,
    val talker_icon: String? = null,
    val new: Int = 0,
    val content: List<SpeechNewInfo> = emptyList(),
    val times: String = "",
    override val action: String? = null,
    @com.google.gson.annotations.SerializedName("pay_type")
    override val payType: Int = 0,
    val live_show: String = "",
    val viewcounter: String? = null,
    val start_time: Long = 0,

    val live_calendar: List<SpeechNewInfo> = emptyList(),
    /**
     * 用来渲染显示的颜色
     */
    val bgcolor: String? = null

) : AdIdAble, CourseInterface, ListDetailInterface, CategoryTagDetailInterface,
    VideoDetailInterface, LiveCellInterface, PriceInterface, PayTypeInterface, Parcelable
