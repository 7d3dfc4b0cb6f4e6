package com.torleren.util

/**
 * Nullable members may be null; huawei and vivo hold only a Boolean, not a key.
 */
data class AppSdkKeySet(
    val umeng: AppIdSecret,
    val umengOneKeyVerify: String,
    val baidu: String,
    val growingIO: AnalyticsKeys,
    val ire: String?,
    val qq: AppIdSecret,
    val weixin: AppIdSecret,
    val sina: ThirdLiteLoginConfig,
    val huawei: Boolean,
    val xiaomi: AppIdSecret?,
    val oppo: AppIdSecret?,
    val vivo: Boolean,
    val pangle: String,
    val leCast: AppIdSecret?,
    val polyv: PushConfig,
) {
    /** Java callers read the umeng keys under this name. */
    val umengValue: AppIdSecret get() = umeng

    /** The screen-cast SDK's key; null when the flavor has no leCast key set. */
    val dlnaKey: String? get() = leCast?.appKey

    /** The ad SDK's app id. */
    fun keys(): String = pangle

    fun polyvKeySet(): PushConfig = polyv
}
