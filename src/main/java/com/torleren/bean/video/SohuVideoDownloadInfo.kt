/*
 * Carries the result of a Sohu video download lookup: an optional m3u8 play URL, optional per-part
 * sizes and download URLs, and a required message.
 */
package com.torleren.bean.video

/**
 * 搜狐视频下载信息
 */
data class SohuVideoDownloadInfo(
    /**
     * 版本号
     */
    val versionCode: Int = 0,
    val m3u8PlayUrl: String? = null,
    val sizes: LongArray? = null,
    val downloadUrl: Array<String>? = null,
    val message: String
) {
    /**
     * Definition codes run from 2 for 标清 up to 5 for 原画, with 1 for an unknown level; they are
     * declared out of numeric order.
     */
    companion object {
        /**
         * 不清楚的清晰度
         */
        const val DEFINITION_UNDEFINED = 1

        /**
         * 超清
         */
        const val DEFINITION_SUPER = 4

        /**
         * 高清
         */
        const val DEFINITION_HIGH = 3

        /**
         * 标清
         */
        const val DEFINITION_NORMAL = 2

        /**
         * 原画
         */
        const val DEFINITION_ORIGINAL = 5
    }

    /**
     * A null sizes array and an empty one both give 0; sizes [100, 250] gives 350.
     */
    fun getTotalSize(): Long = sizes?.sum() ?: 0L
}
