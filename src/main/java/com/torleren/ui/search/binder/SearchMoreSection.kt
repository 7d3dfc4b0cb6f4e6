package com.torleren.ui.search.binder

/**
 * 更多section.
 */
data class SearchMoreSection(
    val content: Int
)
