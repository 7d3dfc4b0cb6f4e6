/*
 * Parcelable speech entry that also implements LiveCellInterface, with pay_type mapped to payType;
 * beginDate is kept out of the parcel.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.LiveCellInterface
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The data list holds nested SpeechNewInfo items, so one class serves as both a container and an
 * entry.
 */
@Parcelize
data class SpeechNewInfo(
    val data: List<SpeechNewInfo> = emptyList(),
    val page: String? = null,
    val cover: String = "",
    val id: Int = 0,
    val title: String = "",
    val duration: String = "",
    val name: String = "",
    val date: String = "",
    override val action: String = "",
    @SerializedName(value = "pay_type")
    override val payType: Int = 0,
) : LiveCellInterface, Parcelable {

    /**
     * beginDate is not a constructor property, so Parcelize does not write it, and it comes back
     * null after unparceling.
     */
    @IgnoredOnParcel
    override var beginDate: String? = null
        private set
}
