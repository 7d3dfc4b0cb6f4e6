/*
 * Wraps a Talker array as the data provider that a sublist binder reads.
 */
package com.torleren.ui.talker.a2z.header

import com.torleren.bean.user.Talker
import com.torleren.binder.sublist.BaseSublistBinder

data class HotTalkerArray(
    override val data: Array<Talker>
) : BaseSublistBinder.DataProvider<Talker>
