package com.torleren.bean.event

import com.torleren.util.RxBus

/**
 * Description:
 * * @param id  变更的报名id
 * * @param enrolled 是否已报名
 */
data class LiveEnrollEvent(val id: Int, val enrolled: Boolean) : RxBus.Event
