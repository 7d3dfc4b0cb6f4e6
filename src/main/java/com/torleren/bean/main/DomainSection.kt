package com.torleren.bean.main

/**
 * 领域课程分区
 */
data class DomainSection(
    val content: List<MainRecommendDomain> = emptyList<MainRecommendDomain>(),
    val domain_title: String
)
