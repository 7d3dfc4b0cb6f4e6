/*
 * Carries a publisher's detail-page data as a Parcelable, defaulting to empty strings and an empty
 * video_category list.
 */
package com.torleren.bean.publisher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Here is_follow is a plain Int with no boolean helpers, and only id and background can be
 * reassigned.
 */
@Parcelize
data class PublisherDetailSection(
        var id: Int = 0,
        val avatar: String = "",
        var background: String = "",
        val contentCount: String = "",
        val description: String = "",
        val follow: String = "",
        val name: String = "",
        val slogan: String = "",
        val company_name: String = "",
        val is_follow: Int = 0,
        val video_category: List<PublisherVideoCategory> = emptyList()
) : Parcelable
