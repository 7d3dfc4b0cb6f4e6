package com.torleren.bean

/** 是否有可用的 ad_id */
val String?.isAdIdAvailable get() = AdIdUtil.pangleAdEnable && !isNullOrBlank() && this != "0"

/** The same test for callers that hand the id in. */
@JvmName("isAdIdAvailableFor")
fun isAdIdAvailable(adId: String?): Boolean = adId.isAdIdAvailable
