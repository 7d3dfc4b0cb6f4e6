/*
 * Carries one ad record as a Parcelable data class, with three checks that classify it by
 * comparing ad_type or action_type to fixed string codes.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ad36Kr(
    val rc: Int?,
    val rc_ver: String?,
    val pid: String?,
    val msg: String?,
    val session_id: String?,
    val cid: String?,
    val ad_type: String,
    val action_type: String?,
    val download_type: String?,
    val package_name: String?,
    val title: String?,
    val sub_title: String?,
    val click_text: String?,
    val right_icon_url: String?,
    val w: String?,
    val h: String?,
    val image_urls: Array<String>?,
    val icon_url: String?,
    val landing_url: String?,
    val deeplink_url: String?,
    val show_urls: Array<String>,
    val click_urls: Array<String>,
    val dn_start_urls: Array<String>?,
    val dn_succ_urls: Array<String>?,
    val inst_start_urls: Array<String>?,
    val inst_succ_urls: Array<String>?,
    val active_urls: Array<String>?,
    val skip_urls: Array<String>?,
    val dpl_succ_urls: Array<String>?,
    val ad_source_mark: Array<String>?,
    val video: Ad36KrVideo?,
    val video_cover: Ad36krVideoCover?,
    val ext_data: Array<Ad36KrExtData>?,
) : Parcelable {

    /**
     * Exact string match: "2" gives true, and any other value gives false.
     */
    fun isVideo(): Boolean = ad_type == "2"

    /**
     * A null action_type makes both this check and isDownloadAd return false.
     */
    fun isWebViewAd(): Boolean {
        return action_type == "1"
    }

    fun isDownloadAd(): Boolean {
        return action_type == "2"
    }
}
