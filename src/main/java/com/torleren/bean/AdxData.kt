/*
 * An ad creative record that Android can parcel between components, with parceling generated by
 * @Parcelize. Its helper methods classify the ad from the nullable creative_type, from and
 * target_type fields, and any check on a null field returns false.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdxData(
    internal val req_id: String?,
    internal val pid: String?,
    internal val cid: String?,
    internal val ader_id: String?,
    val height: Int?,
    val width: Int?,
    val html: String?,
    /**
     * 2原生视频
     */
    val creative_type: Int?,
    internal val monitorUrl: Array<String>?,
    internal val clickUrl: Array<String>?,
    internal val dn_start: Array<String>?,
    internal val dn_succ: Array<String>?,
    internal val dn_inst_start: Array<String>?,
    internal val dn_inst_succ: Array<String>?,
    internal val dn_active: Array<String>?,
    internal val video_start: Array<String>?,
    internal val video_middle: Array<String>?,
    internal val video_complete: Array<String>?,
    val srcUrls: Array<String>?,
    /**
     * 0:WEBVIEW载入;1:APP下载
     */
    internal val target_type: Int?,
    val dUrl: Array<String>?,
    val deep_link: String?,
    val video_duration: Int?,
    val video_cover: String?,
    val app_name: String?,
    val package_name: String?,
    val title: String?,
    val content: String?,
    /**
     * 应用icon
     */
    val icon: String?,
    /**
     * 应用icon旁的文字
     */
    val icon_title: String?,
    val from_logo: String?,
    internal val from: String?,
    internal val gdt_conversion_link: String?,
    internal val ext_data: String?
) : Parcelable {

    /**
     * Only a creative_type of exactly 2 counts as video; null or any other value returns false.
     */
    fun isVideo(): Boolean = creative_type == 2

    /**
     * 是否需要宏替换
     */
    fun needMacroReplacement(): Boolean = from == "GDT"

    /**
     * When target_type is null, or a value other than 0 or 1, both this and isWebViewAd return
     * false, so an ad can be neither kind.
     */
    fun isDownloadAd(): Boolean = target_type == 1

    fun isWebViewAd() = target_type == 0
}
