package com.torleren.bean.vip

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * VIP PPT
 */
@Parcelize
data class VipPpt(
    override var id: Int = 0, var name: String? = null, var url: String? = null, var title: String? = null, var icon: String? = null, var v_id: Int = 0
) : IdGetter, Parcelable {
    /**
     * 是否有视频
     */
    fun hasVideo(): Boolean = !title.isNullOrBlank() && !name.isNullOrBlank()
}
