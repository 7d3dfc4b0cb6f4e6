package com.torleren.lib_umc

import android.graphics.drawable.Drawable

/**
 * 友盟一键登录页面展示配置对象
 *
 * @property appPolicy 隐私政策链接地址
 * @property eula 用户协议链接地址
 * @property checkedDrawable 一键验证部分 选中勾选框图片
 * @property uncheckDrawable 一键验证部分 未选中勾选框图片
 */
data class UmengVerifyConfig(
    val appPolicy: String,
    val eula: String,
    val checkedDrawable: Drawable,
    val uncheckDrawable: Drawable,
)
