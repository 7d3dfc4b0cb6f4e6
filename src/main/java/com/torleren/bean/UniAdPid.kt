package com.torleren.bean

/**
 * 聚合广告(Uni Ad)参数实体对象.
 *
 * @param adxDataPid adx段位定义
 * @param ad36KrPid  36kr段位定义
 * @param panglePid  穿山甲段位定义
 * @param baiduPid   百度段位定义
 * @param yikePid    一科段位定义
 * @param usePlatformId 指定使用平台, 1-5 依次对应上述段位, 其他值则无段位
 */
data class UniAdPid(val adxDataPid: String, val ad36KrPid: String, val panglePid: String, val baiduPid: String, val yikePid: String, var usePlatformId :Int = 0) {
    /**
     * Recomputed on every read from the mutable usePlatformId; the default 0 or any value outside
     * 1-5 gives null.
     */
    val usePlatformAdPid:String?
        get() = when (usePlatformId) {
            1 -> adxDataPid
            2 -> ad36KrPid
            3 -> panglePid
            4 -> baiduPid
            5 -> yikePid
            else -> null
        }
}
