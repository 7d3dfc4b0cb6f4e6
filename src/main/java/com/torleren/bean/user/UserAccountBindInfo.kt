/*
 * Holds the bound phone and linked account names; each field defaults to null.
 */
package com.torleren.bean.user

data class UserAccountBindInfo(
        val phone: String? = null,//phone电话
        val wechat_name: String? = null,//微信
        val qq_name: String? = null,//QQ
        val weibo_name: String? = null,//微博
        val huawei_name: String? = null//华为
)
