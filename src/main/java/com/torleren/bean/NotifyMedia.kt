package com.torleren.bean

// 通知媒体
data class NotifyMedia(var title: String? = null, var image: String? = null) {

}
