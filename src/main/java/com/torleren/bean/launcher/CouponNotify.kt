/*
 * Carries a parcelable coupon ad notice whose ad_id is exposed only for one ad type.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import com.torleren.bean.AdIdAble
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponNotify(
    val aid: String? = null,
    val img: String? = null,
    val page: String? = null,
    val countdown: Int = 0,
    val show_mode: Int = 0,
    val ad_type: Int = 2
) : Parcelable, AdIdAble {

    /**
     * With the default ad_type 2, ad_id returns aid; any other type gives null.
     */
    override val ad_id: String?
        get() = if (ad_type == AD_TYPE_PANGLE) aid else null

    companion object {
        const val AD_TYPE_PANGLE = 2
    }

}
