package com.torleren.bean

/**
 * 直播对象
 *
 * @property action 直播状态
 *
 * @property beginDate 开始时间
 *
 */
interface LiveCellInterface : PayTypeInterface {
    /**
     * Both are nullable. beginDate is kept as a raw string.
     */
    val action: String?
    val beginDate: String?
}
