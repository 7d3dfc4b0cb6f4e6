/*
 * Holds two content counts, total and new, each defaulting to zero.
 */
package com.torleren.bean.publisher

data class SubscribeCountInfo(val all_content_number: Int = 0, val new_content_number: Int = 0)
