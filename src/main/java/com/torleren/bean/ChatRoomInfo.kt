/*
 * Exposes a chat room's integer id and its nullable live token.
 */
package com.torleren.bean

/**
 * 聊天室信息
 */
interface ChatRoomInfo {

    val id: Int

    val liveToken: String?
}
