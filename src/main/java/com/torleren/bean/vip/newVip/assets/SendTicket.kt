/*
 * Parcelable value holder for a ticket entry with its count, preview, description, title and
 * target URL; every field has a default.
 */
package com.torleren.bean.vip.newVip.assets

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class SendTicket(val id: Int = 0,
                      val num: Int = 0,
                      val preview: String = "",
                      val description: String = "",
                      val title: String = "",
                      val targetUrl: String = "") : Parcelable
