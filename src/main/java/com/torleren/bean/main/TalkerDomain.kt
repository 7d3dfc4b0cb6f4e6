/*
 * A domain entry whose tid IDs are stored as set BitSet bits.
 */
package com.torleren.bean.main

import java.util.BitSet

data class  TalkerDomain(
    val id: Int = 0,
    val title: String? = null,
    /**
     * 关注领域ＩＤ数组
     */
    val tid: BitSet = BitSet(),
)
