package com.torleren.bean.main

import com.torleren.bean.user.Talker
import java.util.BitSet

/**
 * 速聊Tab
 */
data class TabMainTalker(
    val header: List<Talker>? = null,//出镜用户
    val talker_count: TalkerCounter? = null,
    val domain: List<TalkerDomain>? = null, //关注领域列表
    val hot: BitSet = BitSet(),
)
