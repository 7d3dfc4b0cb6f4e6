package com.torleren.bean.main

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 首页微话极简模式视频
 */
@Parcelize
data class ThumbsSpeechSectionBeanVideo(
    val cover: String = "",
    val duration: String = "",
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    val page: String = ""
) : Parcelable
