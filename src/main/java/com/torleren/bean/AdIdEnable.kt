package com.torleren.bean

interface AdIdEnable {

    /**
     * Only 1 shows the ad; 0 or any other value hides it.
     */
    val ad_show: Int

    /** 广告展示开关 1=展示 其他=不展示 */
    val adShow get() = ad_show == 1
}
