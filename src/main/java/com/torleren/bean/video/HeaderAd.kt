/*
 * Pairs an ad image url with an action-dependent page value.
 */
package com.torleren.bean.video

data class HeaderAd(
        var page: String? = null,//根据action的不同action不同的含义（如果该广告的icon点击后需要打开相应页面，该值出参数）
        var img: String? = null//action对应的图片url
)
