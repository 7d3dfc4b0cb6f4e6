package com.torleren.bean

/** 是否有可用的 ad_id */
val String?.isAdIdAvailable get() = AdIdUtil.pangleAdEnable && !isNullOrBlank() && this != "0"
