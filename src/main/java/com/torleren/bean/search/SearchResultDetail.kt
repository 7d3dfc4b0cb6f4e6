/*
 * Models one search-result entry that Gson fills from JSON, so the same object can be used
 * wherever a course or a payment type is read.
 */
package com.torleren.bean.search

import com.google.gson.annotations.SerializedName
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.course.CourseInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.LivePayInfo

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses; a key absent from the JSON then keeps its empty string, zero or null. The SerializedName
 * keys, such as studynum and pay_type, fill the interface properties.
 */
data class SearchResultDetail(
    val id: Int = 0,
    val duration: String = "",
    override val cover: String = "",
    override val title: String = "",
    val page: String = "",
    val play_count: String = "",
    val category_tags: List<MainRecommendDomain>? = null,
    val action: String = "",
    val num: String = "",
    val livePay: LivePayInfo? = null,
    @SerializedName("studynum")
    override val studyNum: String = "",
    @SerializedName("media_type")
    override val mediaType: String = "",
    @SerializedName("total_course")
    override val totalCourse: Int = 0,
    @SerializedName("talker_name")
    override val talkerName: String = "",
    override val price: String = "",
    override val total_amount: String = "",
    override val mfree: Int = 0,
    override val limit_free: Int = 0,
    val summary: String = "",
    @SerializedName("pay_type")
    override val payType: Int = 0,
    
    val icon: String = "",
    val name: String = "",
    val source_name: String = ""
) : CourseInterface, PayTypeInterface
