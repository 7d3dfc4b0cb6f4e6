/*
 * Data holder pairing flash and section lists, both defaulting to empty, with a required domain
 * and a nullable ad_id for AdIdAble.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdAble

data class ThumbSpeechBean(val flash: List<Flash> = emptyList(),
                           val section: List<ThumbSpeechSection> = emptyList(),
                           val domain: DomainSection,
                           override val ad_id: String?) : AdIdAble
