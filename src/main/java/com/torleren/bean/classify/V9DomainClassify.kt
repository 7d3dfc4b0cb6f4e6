/*
 * Pairs an optional domain header with sections, empty by default.
 */
package com.torleren.bean.classify

import com.torleren.bean.main.V9MainSection

data class V9DomainClassify(
    val header: DomainClassifyHeader? = null,
    val section: List<V9MainSection> = emptyList()
)
