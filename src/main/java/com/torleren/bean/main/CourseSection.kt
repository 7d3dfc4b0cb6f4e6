/*
 * Describes one course entry with covers, titles, speaker, pricing and free flags; it is
 * Parcelable and exposes its id and payment fields through its interfaces.
 */
package com.torleren.bean.main

import android.os.Parcelable

import com.torleren.bean.IdGetter
import com.torleren.bean.PaymentCellInterface

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every constructor property, including the mutable page; id,
 * limit_free and mfree default to 0 when not passed.
 */
@Parcelize
data class CourseSection(
    val cover: String?,
    val cover_v2: String?,
    val ctitle: String?,
    override val id: Int = 0,
    override val limit_free: Int = 0,
    val media_type: String?,
    override val price: String?,
    val share_cover: String?,
    val talker: String?,
    val title: String?,
    override val total_amount: String?,
    val studynum: String?,
    val total_course: Int?,
    override val mfree: Int = 0,
    val clicks_num: String?,
    val img: String?,
    var page: String?//当前数据用于哪一页
) : Parcelable, IdGetter, PaymentCellInterface
