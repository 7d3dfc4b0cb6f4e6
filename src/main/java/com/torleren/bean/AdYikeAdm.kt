package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//逸刻开屏广告展示格式结构
@Parcelize
data class AdYikeAdm(
    val asseturl: String = "",//广告素材下载url
    val w: Int? = 0,
    val h: Int? = 0,
    val imptrackers: Array<String>? = null,//展示上报url列表
    val landingpage: String = "",//广告点击跳转页面
    val deeplink: String? = null,//应用内跳转协议
    val deeplinktrackers: Array<String>? = null,//DeepLink 失败上报请求url列表
    val clicktrackers: Array<String>? = null,//点击上报请求url列表
    val htmlsnippet: String? = null,//放在htmlSnippet里面的html snippet有可能会跟原素材里响应的变量发生冲突造成错误，需要慎用
    val title: String? = null,//标题
    val desc: String? = null,//描述
    val downloadtrackers: String? = null//下载完成回调/安装完成回调的上报url列表
) : Parcelable
