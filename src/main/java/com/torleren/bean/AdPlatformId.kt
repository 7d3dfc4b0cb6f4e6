/*
 * Runtime-retained annotation for properties, fields, locals and types that hold an ad platform
 * code, with the five codes kept as constants.
 */
package com.torleren.bean

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class AdPlatformId {
    companion object {
        /** ADX数据 */
        const val ADX_DATA = 1

        /** 36氪 广告 */
        const val AD_36KR = 2

        /** 穿山甲平台 */
        const val AD_PANGLE = 3

        /** 百度下单 */
        const val AD_BAIDU = 4

        /** 亿客独家广告 */
        const val AD_YIKE = 5
    }
}
