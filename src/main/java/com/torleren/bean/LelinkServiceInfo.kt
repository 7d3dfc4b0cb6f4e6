package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 乐播服务信息
 */
@Parcelize
data class LelinkServiceInfo internal constructor(internal val lelink: com.hpplay.sdk.source.browse.api.LelinkServiceInfo) : Parcelable {

    /**
     * Each property reads through to the wrapped SDK object on every access, so it reflects that
     * object's current state.
     */
    val ip: String
        get() = lelink.ip

    val name: String
        get() = lelink.name

    /**
     * 类型
     *
     * @see TYPE_IM
     * @see TYPE_DLNA
     * @see TYPE_Lelink
     */
    val types: String
        get() = lelink.types

    val isOnLine: Boolean
        get() = lelink.isOnLine

    /**
     * Values referenced by the types documentation.
     */
    companion object {

        /**
         * The constant TYPE_IM.
         */
        const val TYPE_IM = "IM"
        /**
         * The constant TYPE_DLNA.
         */
        const val TYPE_DLNA = "DLNA"
        /**
         * The constant TYPE_Lelink.
         */
        const val TYPE_Lelink = "Lelink"
    }

}
