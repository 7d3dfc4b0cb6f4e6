package com.torleren.bean.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 开门题数据
 */
@Parcelize
data class InitQuestion(val welcome: Welcome? = null, val questions: List<List<Question>> = emptyList()) :
    Parcelable {

    /**
     * 欢迎数据
     */
    @Parcelize
    data class Welcome(
        /**
         * 标题
         */
        val title: String?,
        /**
         * icon_url
         */
        val icon: String?,
        /**
         * 欢迎语体
         */
        val message: List<String>?,
    ) : Parcelable
}
