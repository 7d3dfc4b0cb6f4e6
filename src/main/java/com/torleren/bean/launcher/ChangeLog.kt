/*
 * Describes an update notice, with constants that the popup_type and is_force values are compared
 * against.
 */
package com.torleren.bean.launcher

data class ChangeLog(
    val version: String?,
    /**
     * 更新内容json
     * [ChangeLogMsg]
     */
    val msg: String?,
    /**
     * 1：每次启动弹出
     * 2：仅启动一次
     */
    val popup_type: Int,
    /**
     * 是否强制更新[IS_FORCE]：0否，1是
     */
    val is_force: Int,
    /**
     * 升级标题
     */
    val format: String?,
) {
    /**
     * CHANNEL is the literal text ${channel}: the escaped dollar stops Kotlin string templating.
     */
    companion object {
        /**
         * 渠道号
         */
        const val CHANNEL = "\${channel}"

        /**
         * 仅启动一次
         */
        const val POPUP_TYPE_MULTI_TIMES = 2

        /**
         * 强制更新
         */
        const val IS_FORCE = 1

    }
}
