/*
 * Parcelable course id, amount and title, all defaulted, allowing no-argument construction.
 */
package com.torleren.bean.course

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PretreatmentCourse(val course_id: Int = 0, val total_amount: Float = .0f, val title: String? = null) : Parcelable
